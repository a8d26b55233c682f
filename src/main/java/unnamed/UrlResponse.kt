package unnamed

/** The request that ConfigApi builds from the config: NetworkRequest under its callers' name. */
typealias UrlResponse = NetworkRequest
