/*
 * Retrofit service with one GET whose full address comes from the @Url argument and whose headers
 * come from the map given at call time, parsed into CompanyDataResponse.
 */
package unnamed

import ru.fenroria.news.lib.profile.data.provider.response.CompanyDataResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface CompanyProfileApi {

    @GET
    fun getCompanyData(@Url companyId: String, @HeaderMap params: Map<String, String>): Single<CompanyDataResponse>
}
