package unnamed

/** ServiceModule's name for the gallery's session photos (save and load over SessionStorage). */
typealias SessionInteractor = GalleryListInteractor
