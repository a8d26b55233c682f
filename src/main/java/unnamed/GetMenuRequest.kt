/*
 * Request description for GET_MENU that carries an empty label map.
 */
package unnamed

class GetMenuRequest : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.GET_MENU
    override val labels: Map<CommentsParam, String>
        get() = emptyMap()
}
