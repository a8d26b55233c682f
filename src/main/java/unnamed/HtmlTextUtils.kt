package unnamed

import android.widget.TextView

/**
 * The html helpers of TextUtils2.kt, called as HtmlTextUtils.x.
 */
object HtmlTextUtils {

    fun setHtmlText(text: TextView, html: String, navigator: ScreenNavigator?, trimTrailingNewlines: Boolean = false) =
        unnamed.setHtmlText(text, html, navigator, trimTrailingNewlines)

    fun htmlToPlainText(text: String): String = unnamed.htmlToPlainText(text)
}
