/*
 * Block with only an optional private title, null by default.
 */
package unnamed

data class AdsNativeItem(
    private val title: String? = null
) : Block
