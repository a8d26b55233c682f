/*
 * Retrofit endpoints for exchange data: offers by city and date, metal and currency rates by date,
 * and cities by region, each returned as an RxJava Single.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import ru.fenroria.news.lib.exchange.data.provider.CitiesResponse
import ru.fenroria.news.lib.exchange.data.provider.ExchangeResponse
import ru.fenroria.news.lib.exchange.data.provider.OffersResponse
import io.reactivex.Single

interface ExchangeApi {

    /**
     * The action and version sit in the fixed path query; Retrofit appends CityCode and Date after
     * them.
     */
    @GET("/service/api/exchange/?action=OffersByDate&v=3")
    fun getOffers(@Query(value = "CityCode") cityCode: String, @Query(value = "Date") date: String): Single<OffersResponse>

    @GET("/service/api/exchange/?action=CBRFByDate_Metal&v=3")
    fun getMetals(@Query(value = "Date") date: String): Single<ExchangeResponse>

    @GET("/service/api/exchange/?action=CBRFByDate_Currency&v=3")
    fun getCurrencies(@Query(value = "Date") date: String): Single<ExchangeResponse>

    @GET("/service/api/exchange/?action=Cities&v=3")
    fun getCities(@Query(value = "Region") region: Int): Single<CitiesResponse>
}
