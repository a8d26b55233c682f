/*
 * Describes a POST_UPDATE_USER_PROFILE call. labels supplies the profile fields from ProfileData,
 * and getHeaderSections supplies any extra sections.
 */
package unnamed

internal class UpdateProfileRequest(private val params: ProfileData) : HeaderSectionsSource {

    override val rubric: ApiMethod get() {
        return ApiMethod.POST_UPDATE_USER_PROFILE
    }

    /**
     * Builds a fresh map on each read. Six fields are always sent, even when empty, while BIRTHDAY
     * and ABOUT are added only when non-empty.
     */
    override val labels: Map<CommentsParam, String> get() {
        val rubricParams = HashMap<CommentsParam, String>()
        rubricParams[CommentsParam.REGION_ID] = params.regionId
        rubricParams[CommentsParam.PROFILE_ID] = params.profileId
        rubricParams[CommentsParam.X_APP_AUTH] = params.xAppAuth
        rubricParams[CommentsParam.NICK] = params.nick
        rubricParams[CommentsParam.SEX] = params.sex
        rubricParams[CommentsParam.AVATAR] = params.avatar
        if (params.birthday.isNotEmpty()) {
            rubricParams[CommentsParam.BIRTHDAY] = params.birthday
        }
        if (params.about.isNotEmpty()) {
            rubricParams[CommentsParam.ABOUT] = params.about
        }
        return rubricParams
    }

    override fun getHeaderSections(): List<Pair<CommentsParam, String>> {
        val sections = ArrayList<Pair<CommentsParam, String>>()
        // The list is empty when phone is null or empty. Otherwise its single entry pairs
        // NEW_AVATAR_FILE with the phone value.
        if (!params.phone.isNullOrEmpty()) {
            sections.add(Pair(CommentsParam.NEW_AVATAR_FILE, params.phone))
        }
        return sections
    }
}
