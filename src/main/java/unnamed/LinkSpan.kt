package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in html text shown by setHtmlText: a tap hands its url to the navigator, or does nothing
 * without one.
 */
class LinkSpan(private val url: String, private val navigator: ScreenNavigator?) : ClickableSpan() {

	override fun onClick(widget: View) {
		navigator?.navigateTo(url)
	}
}
