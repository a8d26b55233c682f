/*
 * Text styling values; each field defaults to empty or zero when omitted.
 */
package unnamed

class TextStyleParams(
    val title: String = "",
    val maxLines: Int = 0,
    val gravity: Int = 0,
    val spacing: Float = 0f,
    val multiplier: Float = 0f
)
