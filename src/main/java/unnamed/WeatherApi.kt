/*
 * Retrofit service for weather data. It fetches current conditions and the forecast by city name,
 * lists cities by region id or search text, and does a raw fetch from any URL. The four fixed
 * paths start with a slash, so Retrofit resolves them from the host root of the base URL.
 */
package unnamed

import ru.fenroria.news.lib.core.websocket.model.ResponceResult
import ru.fenroria.news.lib.weather.data.response.CitiesResponse
import ru.fenroria.news.lib.weather.data.response.CurrentResponse
import ru.fenroria.news.lib.weather.data.response.ForecastResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface WeatherApi {
    @GET("/api/v1/forecasts/current")
    fun getCurrentWeather(@Query("city") cityName: String): Observable<CurrentResponse>

    /**
     * Shares its path with searchCities; only the query parameter differs.
     */
    @GET("/api/v1/cities")
    fun getCitiesByRegion(@Query("region") region: Int): Observable<CitiesResponse>

    /**
     * The same cities endpoint as getCitiesByRegion, filtered by free text instead of a region id.
     */
    @GET("/api/v1/cities")
    fun searchCities(@Query("q") query: String): Observable<CitiesResponse>

    @GET("/api/v1/forecasts/forecast")
    fun getForecast(@Query("city") city: String): Observable<ForecastResponse>

    /**
     * header may be null; unlike the other calls this returns Single, not Observable.
     */
    @GET
        fun fetchRaw(@Url url: String, @Header("Accept") header: String?): Single<ResponceResult>
}
