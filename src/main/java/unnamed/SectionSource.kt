package unnamed

/**
 * The digest header's dollar and euro rates with their changes.
 */
class SectionSource(
    val usdValue: Float,
    val usdDelta: Float,
    val eurValue: Float,
    val eurDelta: Float
)
