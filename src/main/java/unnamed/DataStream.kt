package unnamed

/** What a DataSource hands out: the request that opens the stream. */
typealias DataStream = okhttp3.Request
