package unnamed

/**
 * Maps weather condition keys to drawable ids, one method per sky family. Matching is exact and
 * case-sensitive, and every method has a fallback, so no key fails.
 */
class WeatherIconMapper : StringCodeMapper {
    /**
     * Only the clear-sky keys get an icon. Any other key returns the platform's transparent colour
     * resource, not a drawable, so nothing visible is drawn.
     */
    override fun toTypeCode(key: String): Int {
        return when (key) {
            "sunshine_none_night", "sunshine_light_snow_night", "sunshine_light_rain_night"
            -> R.drawable.ic_night
            "sunshine_none_day", "sunshine_light_snow_day", "sunshine_light_rain_day"
            -> R.drawable.ic_sunshine
            else -> android.R.color.transparent
        }
    }

    /**
     * Heavy rain, plain rain and light rain all share the light-rain icon. Unknown keys fall back
     * to the plain cloudy icon.
     */
    override fun toStatusCode(key: String): Int {
        return when (key) {
            "cloudy_light_rain_day", "cloudy_light_rain_night"
            -> R.drawable.ic_cloudy_light_rain
            "cloudy_heavy_rain", "cloudy_rain", "cloudy_rain_night", "cloudy_rain_day"
            -> R.drawable.ic_cloudy_light_rain

            "cloudy_light_snow", "cloudy_light_snow_day", "cloudy_light_snow_night",
            "cloudy_sleet", "cloudy_snow", "cloudy_snow_day", "cloudy_snow_night",
            "cloudy_snow_with_rain", "cloudy_rain_with_snow"
            -> R.drawable.ic_cloudy_light_snow

            "cloudy_thunderstorm_day", "cloudy_thunderstorm_night"
            -> R.drawable.ic_cloudy_thunderstorm

            "cloudy_none_day", "cloudy_none_night"
            -> R.drawable.ic_cloudy

            else -> R.drawable.ic_cloudy
        }
    }

    /**
     * These keys start with light_cloudy but map to the mostly-cloudy icons. Unknown keys use the
     * plain mostly-cloudy icon.
     */
    override fun toSortCode(key: String): Int {
        return when (key) {
            "light_cloudy_heavy_rain", "light_cloudy_rain"
            -> R.drawable.ic_mostly_cloudy_rain
            "light_cloudy_light_rain"
            -> R.drawable.ic_mostly_cloudy_rain

            "light_cloudy_light_snow", "light_cloudy_heavy_snow", "light_cloudy_snow",
            "light_cloudy_sleet", "light_cloudy_rain_with_snow", "light_cloudy_snow_with_rain"
            -> R.drawable.ic_mostly_cloudy_light_snow

            "light_cloudy", "light_cloudy_none_night", "light_cloudy_none_day",
            "light_cloudy_rainless"
            -> R.drawable.ic_mostly_cloudy
            else -> R.drawable.ic_mostly_cloudy
        }
    }

    /**
     * Every rain intensity shares one rain icon, and snow, sleet and mixed keys share one snow
     * icon.
     */
    override fun toRegionCode(key: String): Int {
        return when (key) {
            "mostly_cloudy_heavy_rain", "mostly_cloudy_rain", "mostly_cloudy_rain_day",
            "mostly_cloudy_rain_night"
            -> R.drawable.ic_mostly_cloudy_rain
            "mostly_cloudy_light_rain", "mostly_cloudy_light_rain_day",
            "mostly_cloudy_light_rain_night"
            -> R.drawable.ic_mostly_cloudy_rain

            "mostly_cloudy_light_snow", "mostly_cloudy_light_snow_day",
            "mostly_cloudy_light_snow_night", "mostly_cloudy_heavy_snow",
            "mostly_cloudy_snow_with_rain", "mostly_cloudy_snow", "mostly_cloudy_snow_day",
            "mostly_cloudy_snow_night", "mostly_cloudy_rain_with_snow", "mostly_cloudy_sleet"
            -> R.drawable.ic_mostly_cloudy_light_snow

            "mostly_cloudy_thunderstorm_night", "mostly_cloudy_thunderstorm_day"
            -> R.drawable.ic_mostly_cloudy_thunderstorm

            "mostly_cloudy_rainless", "mostly_cloudy_none_day", "mostly_cloudy_none_night"
            -> R.drawable.ic_mostly_cloudy
            else -> R.drawable.ic_mostly_cloudy
        }
    }

    /**
     * Day and night keys map to separate icons. Any unlisted key, including a partly-cloudy one,
     * falls back to the mostly-cloudy icon rather than a partly-cloudy one.
     */
    override fun toSourceCode(key: String): Int {
        return when (key) {
            "partly_cloudy_light_rain_day", "partly_cloudy_heavy_rain_day",
            "partly_cloudy_rain_day"
            -> R.drawable.ic_partly_cloudy_light_rain_day
            "partly_cloudy_rain_with_snow_day", "partly_cloudy_heavy_snow_day",
            "partly_cloudy_snow_day"
            -> R.drawable.ic_partly_cloudy_light_snow_day
            "partly_cloudy_sleet_day"
            -> R.drawable.ic_partly_cloudy_light_snow_day
            "partly_cloudy_light_snow_day"
            -> R.drawable.ic_partly_cloudy_light_snow_day
            "partly_cloudy_snow_with_rain_day"
            -> R.drawable.ic_partly_cloudy_light_snow_day

            "partly_cloudy_rainless_night", "partly_cloudy_none_night"
            -> R.drawable.ic_partly_cloudy_night
            "partly_cloudy_rain_with_snow_night", "partly_cloudy_snow_with_rain_night",
            "partly_cloudy_heavy_snow_night", "partly_cloudy_light_snow_night",
            "partly_cloudy_snow_night", "partly_cloudy_sleet_night"
            -> R.drawable.ic_partly_cloudy_light_snow_night

            "partly_cloudy_rainless_day", "partly_cloudy_none_day"
            -> R.drawable.ic_partly_cloudy_day

            "partly_cloudy_heavy_rain_night", "partly_cloudy_light_rain_night",
            "partly_cloudy_rain_night"
            -> R.drawable.ic_partly_cloudy_light_rain_night

            "partly_cloudy_thunderstorm_day"
            -> R.drawable.ic_partly_cloudy_thunderstorm_day
            "partly_cloudy_thunderstorm_night"
            -> R.drawable.ic_partly_cloudy_thunderstorm_night
            else -> R.drawable.ic_mostly_cloudy
        }
    }
}
