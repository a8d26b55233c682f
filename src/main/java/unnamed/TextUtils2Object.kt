package unnamed

import android.widget.TextView

/** The html text helpers of TextUtils2.kt as the photo screens call them: TextUtils2.x. */
object TextUtils2 {

    fun setText(view: TextView, html: String, navigator: ScreenNavigator?) =
        setHtmlText(view, html, navigator)

    fun setHtmlText(view: TextView, html: String, navigator: ScreenNavigator?) =
        unnamed.setHtmlText(view, html, navigator)
}
