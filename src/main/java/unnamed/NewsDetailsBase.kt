package unnamed

/** The news data item under the name NewsDetailsPosition extends: an article (NewsDetails2) as an Item. */
typealias NewsDetailsBase = NewsDataItem
