package unnamed

/** ServiceModule's name for the favourites pages loader. */
typealias RatingInteractor = FavoriteInteractor
