package unnamed

import ru.fenroria.news.lib.core.websocket.model.ResponceResult
import ru.fenroria.news.lib.weather.data.response.CitiesResponse
import ru.fenroria.news.lib.weather.data.response.CurrentResponse
import ru.fenroria.news.lib.weather.data.response.ForecastResponse

interface WeatherApi {
    @l01("/api/v1/forecasts/current")
    fun getCurrentWeather(@z01("city") cityName: String): re0<CurrentResponse>

    /**
     * Same path as searchCities; they differ only in the annotated parameter name and type.
     */
    @l01("/api/v1/cities")
    fun getCitiesByRegion(@z01("region") region: Int): re0<CitiesResponse>

    @l01("/api/v1/cities")
    fun searchCities(@z01("q") query: String): re0<CitiesResponse>

    @l01("/api/v1/forecasts/forecast")
    fun getForecast(@z01("city") city: String): re0<ForecastResponse>

    /**
     * header may be null; unlike the other calls this returns ye0, not re0.
     */
    @l01
        fun fetchRaw(@e11 url: String, @o01("Accept") header: String?): ye0<ResponceResult>
}
