package unnamed

/**
 * A weather city: its id and region in the weather API, its title and alias, its place in the
 * user's list, whether the user added it, and when it was stored. `name` is its title.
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
}
