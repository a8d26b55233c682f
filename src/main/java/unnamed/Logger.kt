package unnamed

/** The digest's stories controller under the names ServiceModule provides it by (createLogger). */
typealias Logger = StoriesController

typealias LoggerImpl = StoriesController
