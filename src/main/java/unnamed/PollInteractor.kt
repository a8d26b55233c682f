package unnamed

/** ServiceModule's name for the digest's migration offer check. */
typealias PollInteractor = MigrationInteractor
