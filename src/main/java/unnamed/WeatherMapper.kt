/*
 * Maps weather API response objects into app models: current weather, a day forecast with hourly
 * entries, water readings and cities. Nullable nested fields fall back to empty strings or zero.
 * Current weather, forecast and city results are stamped with System.currentTimeMillis(). Lists
 * are built with RxJava's blockingGet, so mapping runs synchronously on the calling thread.
 */
package unnamed

import io.reactivex.Observable
import ru.fenroria.news.lib.weather.data.response.CityResponseObject
import ru.fenroria.news.lib.weather.data.response.CurrentWeatherResponseObject
import ru.fenroria.news.lib.weather.data.response.ForecastDayTimeResponseObject
import ru.fenroria.news.lib.weather.data.response.ForecastResponseObject
import ru.fenroria.news.lib.weather.data.response.WaterResponseObject

fun CurrentWeatherResponseObject.toCurrentWeather(): WeatherData {
    // Water entries with neither temperature nor level are dropped, and a null water list gives an
    // empty list.
    val waterList = if (water != null) {
        Observable.fromIterable(water)
            .filter { water -> water.temperature != null || water.level != null }
            .map { water -> water.toWaterItem() }
            .toList()
            .blockingGet()
    } else {
        ArrayList<TextStyleParams>()
    }
    // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
    return WeatherData(
        links?.city ?: "",
        Math.round(temperature),
        Math.round(feelLikeTemperature),
        cloud?.title ?: "",
        Math.round(wind?.speed ?: 0f),
        wind?.direction?.titleLetter ?: "",
        Math.round(humidity),
        Math.round(pressure),
        precipitation?.title ?: "",
        precipitation?.dayValue ?: 0f,
        uvIndex,
        astronomy?.lengthDayHuman ?: "",
        astronomy?.sunrise ?: "",
        astronomy?.sunset ?: "",
        Math.round(solarRadiation),
        Math.round(radiation),
        magneticStatus ?: "",
        astronomy?.moonPhase ?: "",
        astronomy?.moonIlluminated ?: 0,
        Math.round(temperatureTrend),
        icon ?: "",
        System.currentTimeMillis(),
        waterList
    )
}

fun ForecastResponseObject.toForecast(): DayForecast {
    // Each hourly entry is mapped through toHourForecast and keeps its source order.
    val hours = Observable.fromIterable(hours)
        .map { listItem -> listItem.toHourForecast() }
        .toList()
        .blockingGet()
    return DayForecast(
        DateImageUtils.parseDate(date),
        astronomy?.sunrise ?: "",
        astronomy?.sunset ?: "",
        astronomy?.moonPhase ?: "",
        astronomy?.moonIlluminated ?: 0,
        System.currentTimeMillis(),
        hours,
        links?.city ?: ""
    )
}


fun ForecastDayTimeResponseObject.toHourForecast(): WeatherData2 {
    val forecast = WeatherData2(
        hour,
        Math.round(temperature?.avg ?: 0f),
        Math.round(pressure?.avg ?: 0f),
        Math.round(humidity?.avg ?: 0f),
        Math.round(wind?.speed?.avg ?: 0f),
        wind?.direction?.titleLetter ?: "",
        precipitation?.title ?: "",
        icon
    )
    return forecast
}

/**
 * A missing temperature or level becomes 0 and a missing wave height 0f; the maximum wave height
 * is passed before the minimum.
 */
fun WaterResponseObject.toWaterItem(): TextStyleParams {
    return TextStyleParams(title,
        Math.round(temperature?.value ?: 0f),
        Math.round(level?.value ?: 0f),
        waveHeight?.value?.max ?: 0f,
        waveHeight?.value?.min ?: 0f
)
}

fun CityResponseObject.toCityEntity(): City {
    // The fifth and sixth fields are fixed to 0 and false for every newly mapped city.
    return City(
        id,
        region,
        title,
        alias,
        0,
        false,
        System.currentTimeMillis()
    )
}
