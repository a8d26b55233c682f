package unnamed

import android.content.Context

/** Picks the section margins of the digest for the device: phone, tablet portrait or landscape. */
object SectionDecoratorProvider {

    fun get(context: Context): ItemMarginType = when {
        !isTablet(context) -> ItemMarginType.PHONE
        isLandscape(context) -> ItemMarginType.TABLET_LANDSCAPE
        else -> ItemMarginType.TABLET_PORTRAIT
    }
}
