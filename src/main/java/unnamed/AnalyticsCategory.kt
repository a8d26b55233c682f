package unnamed

/** The analytics content type under the name the list presenter uses. */
typealias AnalyticsCategory = ContentType

/** The analytics content type under the name the open-url event uses. */
typealias AnalyticsContentType = ContentType
