package unnamed

/** The result band a test's page cache settles on (ItemSelector.snapshot), none before the end. */
typealias CacheSnapshot = Snapshot?
