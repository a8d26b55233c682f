/*
 * Screen arguments. Only contentType and contentName are required; the rest default to empty
 * strings or zero.
 */
package unnamed

class NewsScreenArgs (
    val contentType: ContentType,
    val contentName: AnalyticsScreen,
    val rubric: String = "",
    val digestRubric: String = "",
    val theme: String = "",
    val index: Int = 0,
    val weatherCity: String = "",
    val exchangeCurrency: String = ""
)
