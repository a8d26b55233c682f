package unnamed

/**
 * A weather city. The alias names it in the weather API and in storage; order is its place in the
 * user's list (-1 while it has none), timeLog the time it was loaded.
 */
data class City(
    val id: Int,
    val region: Int,
    val title: String,
    val alias: String,
    val order: Int,
    val isAddedByUser: Boolean,
    val timeLog: Long
) {
    val name: String
        get() = title

    val timestamp: Long
        get() = timeLog
}
