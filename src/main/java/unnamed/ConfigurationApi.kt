/*
 * Retrofit service that fetches configuration from a full URL given on each call.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigurationApi {

    @GET
    fun fetchConfiguration(@Url url: String): Single<ConfigurationResponse>

}
