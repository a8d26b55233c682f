package unnamed

/**
 * The comments block's loading-failed row (ErrorItem) under the name the article adapter registers
 * it by; CommentsAdapter registers the same delegate as CommentsLoader.
 */
typealias CommentsLoadingDelegate = CommentsLoader
