package ru.fenroria.news.lib.authorization.data.response

/**
 * GET_USER_PROFILE's and POST_UPDATE_USER_PROFILE's answer: {"profile": {"data": UserProfileData}}.
 */
class UserProfileResponse(
    val profile: ProfileObject?
) {
    class ProfileObject(
        val data: UserProfileData?
    )
}
