package unnamed

/**
 * The texts, links and limits of one digest block: its header and header link, its button's title
 * and link, where it is placed, and how many news it shows from which offset.
 */
data class SectionProperties(
    val header: String,
    val link: String,
    val buttonTitle: String,
    val buttonLink: String,
    val place: String,
    val limit: Int,
    val offset: Int
)
