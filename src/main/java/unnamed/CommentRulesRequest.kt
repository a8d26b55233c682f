/*
 * Static-page request whose only label, NAME, is "commentRules"; each read builds a new map.
 */
package unnamed

class CommentRulesRequest : RubricInfo {
  override val rubric: ApiMethod
    get() = ApiMethod.GET_STATIC_PAGE
  override val labels: Map<CommentsParam, String>
    get() {
      val map = HashMap<CommentsParam, String>()
      map[CommentsParam.NAME] = "commentRules"
      return map
    }
}
