/*
 * Loads and saves the user's profile over ProfileApiService. Each operation first obtains a
 * NetworkRequest from requestFacade. It then passes the request's string form as the URL along
 * with the request's header map, and parses the response into a domain object. updateUserProfile
 * first takes a UserProfile from tokenAccessFacade.images for its token and builds the update
 * request from the profile. It sends that request as a form, or as a multipart avatar upload when
 * the request carries multipart entries.
 */
package unnamed

import io.reactivex.Single
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.fenroria.news.lib.authorization.data.response.UserAccountResponse
import ru.fenroria.news.lib.authorization.data.response.UserProfileResponse
import ru.fenroria.news.lib.authorization.data.response.parse

class ProfileRepositoryImpl(
    private val profileApiService: ProfileApiService,
    private val requestFacade: ConfigApi,
    private val tokenAccessFacade: ArticleContent
) : UserDataSource {

    /**
     * Every dataMap entry becomes a text part. Only the first avatarList pair is used: its first
     * value is the field name and its second a file path, sent as image/jpeg under a fixed file
     * name. For example, dataMap {nick=a} with [(avatar, /x.jpg)] gives two parts, nick and
     * avatar. The file is read only when the body is written, so a bad path fails during the call,
     * not here.
     */
    private fun buildMultipartRequest(
        avatarList: List<Pair<String, String>>,
        dataMap: Map<String, String>
    ): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        for ((key, value) in dataMap) {
            builder.addFormDataPart(key, value)
        }
        if (avatarList.isNotEmpty()) {
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            if (mediaType != null) {
                if (avatarList.isNotEmpty()) {
                    val avatarFile = File(avatarList[0].second)
                    val body = avatarFile.asRequestBody(mediaType)

                    builder.addFormDataPart(
                        avatarList[0].first,
                        "newAvatarFile.jpg",
                        body
                    )
                }
            } else {
                return builder.build()
            }
        }
        return builder.build()
    }

    private fun fetchAccountRequest(request: NetworkRequest): Single<UserAccountResponse> {
        return profileApiService.fetchAccount(request.toString(), request.header)
    }

    private fun mapAccount(response: UserAccountResponse): UserAccount {
        return response.parse()
    }

    private fun fetchProfileRequest(request: NetworkRequest): Single<UserProfileResponse> {
        return profileApiService.fetchProfile(request.toString(), request.header)
    }

    private fun mapProfile(response: UserProfileResponse): Profile {
        return response.parse()
    }

    private fun buildUpdateRequest(userProfile: Profile, phone: String?, regionId: Int, data: UserProfile): Single<NetworkRequest> {
        val profileId = userProfile.userId.toString()
        val profileNick = userProfile.nick
        val profileAvatar = userProfile.avatar
        // The gender is lowercased with the default locale, so a value printing as MALE becomes
        // male.
        val profileSex = userProfile.gender.toString().lowercase(Locale.getDefault())
        val profileBirthday = userProfile.birthDate
        val profileAbout = userProfile.about
        val token = data.token

        // The arguments are positional: id, nick, avatar, phone (which may be null), sex,
        // birthday, about, token, then the region id as text.
        val profileData = ProfileData(profileId, profileNick, profileAvatar,
            phone, profileSex, profileBirthday, profileAbout, token, regionId.toString())

        return requestFacade.loadWithParams(UpdateProfileRequest(profileData))
    }

    private fun sendProfileUpdate(request: NetworkRequest): Single<UserProfileResponse> {
        // No multipart entries means a plain form POST of the body fields; otherwise those same
        // fields become text parts beside the avatar file.
        return if (request.multipart.isEmpty()) {
            profileApiService.saveProfile(request.toString(), request.header, request.body)
        } else {
            profileApiService.updateProfileAvatar(request.toString(), request.header,
                buildMultipartRequest(request.multipart, request.body)
            )
        }
    }

    private fun mapUpdatedProfile(response: UserProfileResponse): Profile {
        return response.parse()
    }

    override fun updateUserProfile(userProfile: Profile, regionId: Int, phone: String?): Single<Profile> {
        return tokenAccessFacade.images
            .flatMap { data -> buildUpdateRequest(userProfile, phone, regionId, data) }
            .flatMap { request -> sendProfileUpdate(request) }
            .map { response -> mapUpdatedProfile(response) }
    }

    override fun getUserProfile(userId: String, authToken: String, regionId: Int): Single<Profile> {
        return requestFacade.loadWithRegister(
            UserProfileRequest(regionId, userId, authToken)
        ).flatMap { request -> fetchProfileRequest(request) }
            .map { response -> mapProfile(response) }
    }

    /**
     * Only the account load passes through mapAuthError; getUserProfile does not.
     */
    override fun getUserAccount(authToken: String, userId: Int): Single<UserAccount> {
        return requestFacade.loadWithRegister(
            UserAccountRequest(userId, authToken)
        ).flatMap { request -> fetchAccountRequest(request) }
            .map { response -> mapAccount(response) }
            .mapAuthError()
    }
}
