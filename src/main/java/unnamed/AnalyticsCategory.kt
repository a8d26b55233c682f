package unnamed

/** The analytics content type under the name the list presenter uses. */
typealias AnalyticsCategory = ContentType
