/*
 * Top-level view helpers: a text callback for EditText, night-mode checks that pick a logo or
 * report dark mode, drawable-to-bitmap rendering, search view spacing tweaks and tap detection on
 * a WebView. The helpers share no state; only the touch listener keeps its own start point.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import kotlin.math.abs
import ru.fenroria.news.lib.core.DrawableResources
import ru.fenroria.news.lib.core.ViewIds

/**
 * Only afterTextChanged forwards; a null Editable reaches the callback as the string "null"
 * through Kotlin's nullable toString.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun getAppSmallLogoRes(context: Context): Int {
    // Masking keeps only the night bits of uiMode, so other mode flags do not affect the result.
    val currentNightMode = context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
    // Night mode picks the light logo; any other state, undefined included, picks the dark one.
    return if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
        DrawableResources.app_small_logo_light
    } else {
        DrawableResources.app_small_logo_dark
    }
}

fun createBitmapFromDrawable(drawable: Drawable, size:Int):Bitmap {
    // The bitmap is square, and size must be positive, since createBitmap rejects zero or negative
    // sizes.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable keeps these bounds after returning.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Уменьшаем отступ от краёв поля ввода
 */
fun styleSearchView(searchView:View){
    val search_src_text = searchView.findViewById<View>(ViewIds.search_src_text)
    // Only the left padding is zeroed; each lookup is null-checked, so a missing view is skipped.
    if (search_src_text != null) search_src_text.setPadding(0, search_src_text.paddingTop, search_src_text.paddingRight, search_src_text.paddingBottom)
    val search_edit_frame = searchView.findViewById<View>(ViewIds.search_edit_frame)
    if (search_edit_frame != null) (search_edit_frame.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
    val search_mag_icon = searchView.findViewById<View>(ViewIds.search_mag_icon)
    // GONE rather than INVISIBLE, so the icon also gives up its space.
    if (search_mag_icon != null) search_mag_icon.visibility = View.GONE
}

@SuppressLint("ClickableViewAccessibility")
fun setWebViewClickListener(webView: WebView, clickListener: () -> Unit){
    webView.setOnTouchListener(object : View.OnTouchListener{
        private var startX:Float = 0F
        private var startY:Float = 0F
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returning true for down and up keeps those events from the WebView's own
            // onTouchEvent, while moves still reach it.
            when(event.action)
                {   MotionEvent.ACTION_DOWN ->{
                    startX = event.rawX
                    startY = event.rawY
                    return true //Обрабатываем сами
                }
                MotionEvent.ACTION_UP -> {
                    // Offsets are truncated to whole pixels: down at (100, 200) and up at (130,
                    // 240) give 30 and 40 and fire the click; up at (100, 260) gives dy 60 and
                    // does not.
                    val dx = (event.rawX-startX).toInt()
                    val dy = (event.rawY-startY).toInt()

                    // dx and dy are signed offsets in raw screen pixels from the down point. The
                    // click fires when both absolute values are below 50.
                    if((abs(dx) < 50)&&(abs(dy)<50))clickListener()

                    return true
                }
                else -> return false //Если мы не обрабатываем
                // исходное событие,
                // нужно вернуть false чтобы «не испортить» его дальнейшую обработку.
            }
        }
    })
}

/** The app shows its dark theme (the night UI mode is on). */
val Context.isDarkModeEnabled: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
