/*
 * Builds GET_USER_COMMENTS request labels from ProfileRequestParams. Profile id, auth, page and
 * page size are always included.
 */
package unnamed

class UserCommentsRequest(private val params: ProfileRequestParams) : RubricInfo {
    override val rubric: ApiMethod get() {
        return ApiMethod.GET_USER_COMMENTS
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels = HashMap<CommentsParam, String>()

        // Region is compared as a string, so only exactly "0" is skipped; "00" or an empty region
        // is still sent.
        if (params.regionId != "0") {
            labels[CommentsParam.REGION_ID] = params.regionId
        }
        labels[CommentsParam.PROFILE_ID] = params.profileId
        labels[CommentsParam.X_APP_AUTH] = params.xAppAuth
        labels[CommentsParam.PAGE] = params.page
        labels[CommentsParam.PAGE_SIZE] = params.pageSize

        return labels
    }
}
