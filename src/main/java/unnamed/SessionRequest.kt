/*
 * Session request with the GET_SESSION method and no labels.
 */
package unnamed

class SessionRequest : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.GET_SESSION
    override val labels: Map<CommentsParam, String>
        get() = emptyMap()
}
