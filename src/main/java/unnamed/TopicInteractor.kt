package unnamed

/** ServiceModule's name for the reading-history pages loader. */
typealias TopicInteractor = HistoryInteractor
