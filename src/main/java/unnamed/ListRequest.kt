/*
 * Describes a GET_LIST request as a fixed method plus a parameter map built from
 * FeedRequestParams.
 */
package unnamed

class ListRequest(private val params: FeedRequestParams) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_LIST

    override val labels: Map<CommentsParam, String>
        get() {
            // A new map is built on every read, so changes to a returned map never reach later
            // reads.
            val labels = HashMap<CommentsParam, String>()
            // An empty string leaves its key out entirely rather than sending an empty value.
            if (params.rubricName.isNotEmpty()) {
                labels[CommentsParam.RUBRIC] = params.rubricName
            }
            if (params.themeName.isNotEmpty()) {
                labels[CommentsParam.THEME_ID] = params.themeName
            }
            if (params.tagName.isNotEmpty()) {
                labels[CommentsParam.TAG] = params.tagName
            }
            if (params.formatName.isNotEmpty()) {
                labels[CommentsParam.FORMAT] = params.formatName
            }
            if (params.queryText.isNotEmpty()) {
                labels[CommentsParam.TEXT] = params.queryText
            }
            if (params.themeAlias.isNotEmpty()) {
                labels[CommentsParam.THEME_ALIAS] = params.themeAlias
            }
            // Page and page size are always present: with only rubric "x", page 2 and size 20, the
            // map holds RUBRIC=x, PAGE=2, PAGE_SIZE=20.
            labels[CommentsParam.PAGE] = params.page.toString()
            labels[CommentsParam.PAGE_SIZE] = params.pageSize.toString()
            return labels
        }
}
