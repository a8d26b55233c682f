/*
 * Retrofit interface for the profile and authorization endpoints. Every method takes its full
 * address through @Url, so callers supply the URL on each call, and most methods also take their
 * headers as a @HeaderMap. POST and PATCH calls marked @FormUrlEncoded send their @FieldMap as a
 * form-encoded body, while updateProfileAvatar sends a prebuilt multipart body instead. Each call
 * returns an RxJava Single that emits one parsed response or an error.
 */
package unnamed

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url
import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import ru.fenroria.news.lib.authorization.data.response.RulesResponseObject
import ru.fenroria.news.lib.authorization.data.response.SessionResponse
import ru.fenroria.news.lib.authorization.data.response.UserAccountResponse
import ru.fenroria.news.lib.authorization.data.response.UserProfileResponse

interface ProfileApiService {
    @GET
    fun fetchProfile(@Url url: String, @HeaderMap params: Map<String, String>): Single<UserProfileResponse>

    /**
     * Only the Accept header is set from the arguments; unlike most methods here, there is no
     * header map.
     */
    @FormUrlEncoded
    @POST
    fun authorize(@Url url: String, @Header("Accept") acceptType: String,
                  @FieldMap params: Map<String, String>): Single<AuthResponse>

    /**
     * registerAccount uses PATCH, while registerUser below uses POST; both take the same header
     * and field maps and return RegisterResponse.
     */
    @FormUrlEncoded
    @PATCH
    fun registerAccount(@Url url: String, @HeaderMap params: Map<String, String>,
                        @FieldMap queryParams: Map<String, String>): Single<RegisterResponse>

    @FormUrlEncoded
    @POST
    fun registerUser(@Url url: String, @HeaderMap params: Map<String, String>,
                     @FieldMap queryParams: Map<String, String>): Single<RegisterResponse>

    /**
     * fetchDetail and fetchDetailItem share the same signature and response type; the caller's URL
     * is what tells them apart.
     */
    @FormUrlEncoded
    @POST
    fun fetchDetail(@Url url: String, @HeaderMap params: Map<String, String>,
                     @FieldMap queryParams: Map<String, String>): Single<DetailResponse>

    @FormUrlEncoded
    @POST
    fun fetchDetailItem(@Url url: String, @HeaderMap params: Map<String, String>,
                          @FieldMap queryParams: Map<String, String>): Single<DetailResponse>

    @GET
    fun fetchRules(@Url url: String, @HeaderMap params: Map<String, String>): Single<RulesResponseObject>

    @FormUrlEncoded
    @POST
    fun restorePassword(@Url url: String, @HeaderMap params: Map<String, String>,
                        @FieldMap queryParams: Map<String, String>): Single<RestoreResponse>

    /**
     * Like authorize, this carries just an Accept header.
     */
    @GET
    fun fetchSession(@Url url: String, @Header("Accept") acceptType: String): Single<SessionResponse>

    @GET
    fun fetchAccount(@Url url: String, @HeaderMap params: Map<String, String>): Single<UserAccountResponse>

    @FormUrlEncoded
    @POST
    fun saveProfile(@Url url: String, @HeaderMap params: Map<String, String>,
                    @FieldMap queryParams: Map<String, String>): Single<UserProfileResponse>

    @POST
    fun updateProfileAvatar(@Url url: String, @HeaderMap headerParams: Map<String, String>,
                            @Body body: MultipartBody): Single<UserProfileResponse>
}
