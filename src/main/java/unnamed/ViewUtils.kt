/*
 * Sets view visibility, inflates layouts, detects tablets and hides the soft keyboard. The
 * top-level and extension functions below all forward to the ViewUtils object.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * View helpers, called as ViewUtils.x(view, ...) or as the extensions below.
 */
object ViewUtils {

    fun setVisible(view: View, visible: Boolean) {
        // Hiding uses GONE, so the view gives up its space in the layout. Only invisible keeps
        // that space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun show(view: View) = setVisible(view, true)

    fun hide(view: View) = setVisible(view, false)

    fun visible(view: View) = setVisible(view, true)

    fun gone(view: View) = setVisible(view, false)

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * By default the view is not attached, but the parent's layout params still apply, which
     * RecyclerView rows need.
     */
    fun inflate(parent: ViewGroup, layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)

    /** A device whose smallest width is at least 600dp. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    fun hideKeyboard(fragment: Fragment) {
        // Falls back from the fragment's view to the activity's focused view. If neither exists,
        // for example before onCreateView, it returns without doing anything.
        val view = fragment.view ?: fragment.activity?.currentFocus ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun setVisible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)

/**
 * JvmName keeps this extension apart from the top-level setVisible(View, Boolean). Both would
 * otherwise compile to the same JVM signature.
 */
@JvmName("setViewVisible")
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/**
 * With no argument this shows the view. visible(false) sets it to GONE, not INVISIBLE.
 */
fun View.visible(visible: Boolean = true) = ViewUtils.setVisible(this, visible)

fun View.invisible() = ViewUtils.invisible(this)

fun View.gone() = ViewUtils.gone(this)

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    ViewUtils.inflate(this, layoutId, attachToRoot)

fun isTablet(context: Context): Boolean = ViewUtils.isTablet(context)

@JvmName("isTabletContext")
fun Context.isTablet(): Boolean = ViewUtils.isTablet(this)

fun hideKeyboard(fragment: Fragment) = ViewUtils.hideKeyboard(fragment)

@JvmName("hideFragmentKeyboard")
fun Fragment.hideKeyboard() = ViewUtils.hideKeyboard(this)
