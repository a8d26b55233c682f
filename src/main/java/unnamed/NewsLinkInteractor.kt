package unnamed

/** ServiceModule's name for the article loader (by id or alias, with the link facade's custom URL). */
typealias NewsLinkInteractor = NewsDetailsLoader
