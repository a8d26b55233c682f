package unnamed

import android.widget.TextView

/** The HTML text helpers under the name the photo screens use. */
object TextUtils2 {

    fun setText(view: TextView, html: String, navigator: ScreenNavigator?) =
        HtmlTextUtils.setHtmlText(view, html, navigator)

    fun setHtmlText(view: TextView, html: String, navigator: ScreenNavigator?) =
        HtmlTextUtils.setHtmlText(view, html, navigator)
}
