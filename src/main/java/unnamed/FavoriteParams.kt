/*
 * An article id paired with its favourite flag.
 */
package unnamed

class FavoriteParams(val id: Long, val isFavorite: Boolean)
