/*
 * Weather paths of the back-end stand-in (see BackendServer.kt): WeatherApi's fixed
 * /api/v1/forecasts/current, /api/v1/forecasts/forecast and /api/v1/cities, in the shapes of
 * lib/weather/data/response. WindResponseObject, WindForecastResponseObject, MinMaxAvgResponseObject
 * and ResultSetResponseObject are missing from the app; their fields come from WeatherMapper
 * (wind.speed, wind.direction.title_letter; temperature.avg, wind.speed.avg; waveHeight.value.min/max).
 */
package backend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WeatherHandlers(private val s: BackendState) {

    private val weather get() = s.seed.weather

    /** DirectionResponseObject for a compass point (n, ne, e, ...). */
    private fun direction(point: String): Map<String, String> {
        val names = mapOf(
            "n" to listOf("северный", "С", "с"), "ne" to listOf("северо-восточный", "СВ", "с-в"),
            "e" to listOf("восточный", "В", "в"), "se" to listOf("юго-восточный", "ЮВ", "ю-в"),
            "s" to listOf("южный", "Ю", "ю"), "sw" to listOf("юго-западный", "ЮЗ", "ю-з"),
            "w" to listOf("западный", "З", "з"), "nw" to listOf("северо-западный", "СЗ", "с-з")
        )
        val (title, letter, short) = names[point] ?: listOf("штиль", "", "")
        return mapOf("value" to point, "title" to title, "title_letter" to letter, "title_short" to short)
    }

    private fun astronomy(cur: CurrentSeed?) = cur?.let {
        mapOf("moon_illuminated" to it.moonIlluminated, "sunrise" to it.sunrise, "sunset" to it.sunset,
            "length_day_human" to it.dayLength, "moon_phase" to it.moonPhase)
    }

    private fun cityOf(alias: String) = weather.cities.firstOrNull { it.alias == alias }

    /** Today + [days] in the city's time zone, as yyyy-MM-dd (what DateImageUtils.parseDate reads). */
    private fun day(city: WeatherCity?, days: Int): String {
        val zone = TimeZone.getTimeZone(city?.timezone ?: "Asia/Novosibirsk")
        val calendar = Calendar.getInstance(zone).apply { add(Calendar.DAY_OF_MONTH, days) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = zone }.format(calendar.time)
    }

    private fun aliases(c: Call) = c.param("city").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun metadata(count: Int) = mapOf("resultset" to mapOf("count" to count))

    /** GET /api/v1/forecasts/current?city=a,b: the current weather of each known city named. */
    fun current(c: Call): Reply {
        val list = aliases(c).mapNotNull { alias -> weather.current.firstOrNull { it.city == alias } }.map { w ->
            val now = dateTime(System.currentTimeMillis())
            mapOf(
                "date" to now, "update_date" to now,
                "temperature" to w.temperature, "temperature_trend" to w.trend, "pressure" to w.pressure,
                "feel_like_temperature" to w.feelLike, "radiation" to 0, "humidity" to w.humidity,
                "wind" to mapOf("speed" to w.windSpeed, "direction" to direction(w.windDirection)),
                "cloud" to mapOf("title" to w.cloud, "value" to w.cloud),
                "precipitation" to mapOf("probability" to if (w.precipitationValue > 0) 80 else 10, "title" to w.precipitation,
                    "value" to w.precipitationValue.toString(), "day_value" to w.precipitationValue),
                "water" to w.water.map { water ->
                    mapOf("title" to water.title, "temperature" to mapOf("value" to water.temperature, "trend" to 0, "hint" to ""),
                        "level" to mapOf("value" to water.level, "trend" to 0, "hint" to ""))
                },
                "uv_index" to w.uvIndex, "solar_radiation" to 0, "magnetic_status" to w.magnetic,
                "ecological_situation" to mapOf("text" to "", "status" to ""), "source" to "stand-in",
                "icon" to w.icon, "icon_path" to "${c.base}/img/weather-${w.icon}.png",
                "astronomy" to astronomy(w), "links" to mapOf("city" to w.city)
            )
        }
        return json(mapOf("metadata" to metadata(list.size), "forecasts" to list))
    }

    /** GET /api/v1/forecasts/forecast?city=a,b: each named city's days, from today on. */
    fun forecast(c: Call): Reply {
        fun same(v: Number) = mapOf("min" to v, "max" to v, "avg" to v)
        val list = aliases(c).flatMap { alias ->
            val days = weather.forecast.firstOrNull { it.city == alias }?.days.orEmpty()
            val astronomy = astronomy(weather.current.firstOrNull { it.city == alias })
            days.mapIndexed { index, d ->
                mapOf(
                    "date" to day(cityOf(alias), index), "astronomy" to astronomy, "links" to mapOf("city" to alias),
                    "hours" to d.hours.map { h ->
                        mapOf("hour" to (h[0] as Number).toInt(), "temperature" to same(h[1] as Number),
                            "pressure" to same(h[2] as Number), "humidity" to same(h[3] as Number),
                            "wind" to mapOf("speed" to same(h[4] as Number), "direction" to direction(h[5].toString())),
                            "precipitation" to mapOf("title" to h[6].toString(), "value" to "", "probability" to 0, "day_value" to 0),
                            "icon" to h[7].toString(), "icon_path" to "${c.base}/img/weather-${h[7]}.png")
                    }
                )
            }
        }
        return json(mapOf("metadata" to metadata(list.size), "forecasts" to list))
    }

    /**
     * GET /api/v1/cities?region=N (the region's cities) or ?q=text (cities whose name or alias contains it);
     * a search that finds none answers 404, which CityListFragment shows as "nothing found".
     */
    fun cities(c: Call): Reply {
        val region = c.param("region")?.toIntOrNull()
        val text = c.param("q")?.trim()
        val list = weather.cities.filter { city ->
            (region == null || city.region == region) &&
                (text == null || city.title.contains(text, ignoreCase = true) || city.alias.contains(text, ignoreCase = true))
        }.map { mapOf("id" to it.id, "region" to it.region, "alias" to it.alias, "title" to it.title, "timezone" to it.timezone) }
        if (text != null && list.isEmpty()) return failure(404, "no city matches \"$text\"")
        return json(mapOf("metadata" to metadata(list.size), "cities" to list))
    }
}
