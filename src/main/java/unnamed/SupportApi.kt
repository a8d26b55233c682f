package unnamed

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import ru.fenroria.news.lib.support.data.response.SupportResponse

/**
 * Feedback to support (POST_SUPPORT) and news to the editors (POST_EDITORIAL_OFFICE,
 * POST_RECORD_FEEDBACK): the form as url-encoded fields, or as a multipart body when images are
 * attached.
 */
interface SupportApi {

    @FormUrlEncoded
    @POST
    fun postSupport(@Url url: String, @HeaderMap headers: Map<String, String>,
                    @FieldMap fields: Map<String, String>): Single<SupportResponse>

    @POST
    fun postSupportMultipart(@Url url: String, @HeaderMap headers: Map<String, String>,
                             @Body body: MultipartBody): Single<SupportResponse>
}
