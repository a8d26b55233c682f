package unnamed

/**
 * A subtitle block of an article's details.
 */
data class SubtitleDetailItem(val text: String) : Block
