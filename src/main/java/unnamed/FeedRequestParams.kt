/*
 * Query parameters for a feed page: the filters default to empty strings, while page and pageSize
 * must be given.
 */
package unnamed

class FeedRequestParams(val rubricName: String = "", val themeName: String = "",
                        val themeAlias: String = "", val tagName: String = "",
                        val formatName: String = "", val page: Int, val pageSize: Int,
                        val queryText: String = "")
