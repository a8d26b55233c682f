package unnamed

/** The favourite switch request under the name the favourites presenter uses. */
typealias SetFavoriteParams = FavoriteParams
