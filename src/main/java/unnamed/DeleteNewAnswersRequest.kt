/*
 * Describes the delete-new-answers request: its method plus a label map built fresh on each read
 * from the story params.
 */
package unnamed

class DeleteNewAnswersRequest(private val params: StoryRequestParams) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.DELETE_NEW_ANSWERS

    override val labels: Map<CommentsParam, String>
        get() = HashMap<CommentsParam, String>().apply {
            put(
                CommentsParam.REGION_ID,
                params.regionId
            )
            // The auth label is added only when non-empty; region, profile and ids are always
            // present.
            if (params.xAppAuth.isNotEmpty()) {
                put(
                    CommentsParam.X_APP_AUTH,
                    params.xAppAuth
                )
            }
            put(CommentsParam.PROFILE_ID, params.profileId)
            put(CommentsParam.IDS, params.ids)
        }
}
