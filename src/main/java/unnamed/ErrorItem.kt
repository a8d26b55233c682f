package unnamed

/** The row shown under the comments title when the comments could not be loaded (CommentsLoader). */
class ErrorItem
