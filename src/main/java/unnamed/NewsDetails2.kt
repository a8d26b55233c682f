package unnamed

/** The news item of the lists and widgets: NewsDetails under the name its callers use. */
typealias NewsDetails2 = NewsDetails
