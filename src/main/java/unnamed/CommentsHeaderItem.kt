package unnamed

/**
 * targetUrl is optional and defaults to an empty string.
 */
class CommentsHeaderItem(
     val headerText: String,
     val count: Int,
     val index: Int,
     val title: String,
     val author: String,
     val targetUrl: String = ""
)
