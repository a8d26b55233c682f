package unnamed

/**
 * The user rules page: GET_STATIC_PAGE with the page name "rules".
 */
class RulesRequest : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.GET_STATIC_PAGE

    override val labels: Map<CommentsParam, String>
        get() = hashMapOf(CommentsParam.NAME to "rules")
}
