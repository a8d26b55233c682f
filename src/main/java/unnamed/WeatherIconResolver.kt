/*
 * Maps weather condition strings to icon resource ids, with one method for each prefix family:
 * sunshine, cloudy, light_cloudy, mostly_cloudy and partly_cloudy. Each method is an exact,
 * case-sensitive when lookup with a fixed fallback, holds no state, and can be called in any
 * order. Many intensities share one icon: heavy rain draws the light-rain icon, while sleet and
 * mixed rain and snow draw the light-snow icon. Only the sunshine and partly_cloudy methods pick
 * different icons for day and night.
 */
package unnamed

class WeatherIconResolver : StringCodeMapper {
    /**
     * Handles sunshine strings. Every day key gives ic_sunshine_dark and every night key gives
     * ic_night_dark, whatever precipitation the key names, so sunshine_light_snow_day looks the
     * same as sunshine_none_day. An unlisted string falls back to the framework color
     * android.R.color.transparent, the only fallback here that is not a weather icon.
     */
    override fun toTypeCode(value: String): Int {
        return when (value) {
            "sunshine_none_day" -> DrawableIds.ic_sunshine_dark
            "sunshine_light_snow_day" -> DrawableIds.ic_sunshine_dark
            "sunshine_light_rain_day" -> DrawableIds.ic_sunshine_dark
            "sunshine_light_snow_night" -> DrawableIds.ic_night_dark
            "sunshine_none_night" -> DrawableIds.ic_night_dark
            "sunshine_light_rain_night" -> DrawableIds.ic_night_dark
            else -> android.R.color.transparent
        }
    }

    /**
     * Handles cloudy strings without any day/night split. Rain, heavy_rain and light_rain keys
     * give the light-rain icon; snow, sleet and mixed keys give the light-snow icon; thunderstorm
     * keys get their own icon; and none keys get the plain cloud. The fallback is that same plain
     * cloud, so an unlisted key such as cloudy_heavy_snow renders as ic_cloudy_dark.
     */
    override fun toStatusCode(value: String): Int {
        return when (value) {
            "cloudy_rain_day" -> DrawableIds.ic_cloudy_light_rain_dark
            "cloudy_rain_night" -> DrawableIds.ic_cloudy_light_rain_dark
            "cloudy_sleet" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_snow_day" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_rain" -> DrawableIds.ic_cloudy_light_rain_dark
            "cloudy_snow" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_heavy_rain" -> DrawableIds.ic_cloudy_light_rain_dark
            "cloudy_none_day" -> DrawableIds.ic_cloudy_dark
            "cloudy_none_night" -> DrawableIds.ic_cloudy_dark
            "cloudy_rain_with_snow" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_light_snow_night" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_thunderstorm_day" -> DrawableIds.ic_cloudy_thunderstorm_dark
            "cloudy_snow_night" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_thunderstorm_night" -> DrawableIds.ic_cloudy_thunderstorm_dark
            "cloudy_light_rain_night" -> DrawableIds.ic_cloudy_light_rain_dark
            "cloudy_snow_with_rain" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_light_snow" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_light_snow_day" -> DrawableIds.ic_cloudy_light_snow_dark
            "cloudy_light_rain_day" -> DrawableIds.ic_cloudy_light_rain_dark
            else -> DrawableIds.ic_cloudy_dark
        }
    }

    /**
     * Handles light_cloudy strings using the mostly-cloudy icon set. rain, light_rain and
     * heavy_rain go to ic_mostly_cloudy_rain_dark; snow, sleet and mixed keys go to the light-snow
     * variant; and rainless, none and bare light_cloudy go to the plain icon. There is no
     * thunderstorm entry, so light_cloudy_thunderstorm falls back to the plain
     * ic_mostly_cloudy_dark.
     */
    override fun toSortCode(value: String): Int {
        return when (value) {
            "light_cloudy_rainless" -> DrawableIds.ic_mostly_cloudy_dark
            "light_cloudy_sleet" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "light_cloudy_rain_with_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "light_cloudy_none_day" -> DrawableIds.ic_mostly_cloudy_dark
            "light_cloudy_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "light_cloudy_heavy_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "light_cloudy_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "light_cloudy_heavy_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "light_cloudy_none_night" -> DrawableIds.ic_mostly_cloudy_dark
            "light_cloudy_snow_with_rain" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "light_cloudy_light_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "light_cloudy" -> DrawableIds.ic_mostly_cloudy_dark
            "light_cloudy_light_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            else -> DrawableIds.ic_mostly_cloudy_dark
        }
    }

    /**
     * Handles mostly_cloudy strings with the same grouping as toSortCode, plus thunderstorm keys.
     * Day and night suffixes map to the same icon, e.g. mostly_cloudy_rain_day and
     * mostly_cloudy_rain_night both give ic_mostly_cloudy_rain_dark. Unlisted keys fall back to
     * the plain mostly-cloudy icon.
     */
    override fun toRegionCode(value: String): Int {
        return when (value) {
            "mostly_cloudy_snow_with_rain" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_light_rain_night" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_snow_night" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_snow_day" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_none_night" -> DrawableIds.ic_mostly_cloudy_dark
            "mostly_cloudy_light_rain_day" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_light_snow_night" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_rain_night" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_light_snow_day" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_sleet" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_rain_day" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_none_day" -> DrawableIds.ic_mostly_cloudy_dark
            "mostly_cloudy_thunderstorm_day" -> DrawableIds.ic_mostly_cloudy_thunderstorm_dark
            "mostly_cloudy_rain_with_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_light_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_heavy_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_heavy_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            "mostly_cloudy_rain" -> DrawableIds.ic_mostly_cloudy_rain_dark
            "mostly_cloudy_rainless" -> DrawableIds.ic_mostly_cloudy_dark
            "mostly_cloudy_thunderstorm_night" -> DrawableIds.ic_mostly_cloudy_thunderstorm_dark
            "mostly_cloudy_light_snow" -> DrawableIds.ic_mostly_cloudy_light_snow_dark
            else -> DrawableIds.ic_mostly_cloudy_dark
        }
    }

    /**
     * Handles partly_cloudy strings. Every listed key ends in _day or _night and gets the matching
     * day or night partly-cloudy icon, with heavy rain shown as light rain and sleet, heavy or
     * mixed snow shown as light snow. The fallback is the mostly-cloudy icon rather than a
     * partly-cloudy one, so an unsuffixed key like partly_cloudy_rain draws ic_mostly_cloudy_dark.
     */
    override fun toSourceCode(value: String): Int {
        return when (value) {
            "partly_cloudy_none_day" -> DrawableIds.ic_partly_cloudy_day_dark
            "partly_cloudy_light_rain_day" -> DrawableIds.ic_partly_cloudy_light_rain_day_dark
            "partly_cloudy_snow_with_rain_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            "partly_cloudy_none_night" -> DrawableIds.ic_partly_cloudy_night_dark
            "partly_cloudy_rain_with_snow_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_snow_with_rain_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_rain_with_snow_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            "partly_cloudy_heavy_rain_day" -> DrawableIds.ic_partly_cloudy_light_rain_day_dark
            "partly_cloudy_heavy_snow_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_light_snow_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_heavy_snow_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            "partly_cloudy_rainless_day" -> DrawableIds.ic_partly_cloudy_day_dark
            "partly_cloudy_thunderstorm_day" -> DrawableIds.ic_partly_cloudy_thunderstorm_day_dark
            "partly_cloudy_thunderstorm_night" -> DrawableIds.ic_partly_cloudy_thunderstorm_night_dark
            "partly_cloudy_heavy_rain_night" -> DrawableIds.ic_partly_cloudy_light_rain_night_dark
            "partly_cloudy_light_rain_night" -> DrawableIds.ic_partly_cloudy_light_rain_night_dark
            "partly_cloudy_rain_day" -> DrawableIds.ic_partly_cloudy_light_rain_day_dark
            "partly_cloudy_sleet_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            "partly_cloudy_snow_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            "partly_cloudy_rain_night" -> DrawableIds.ic_partly_cloudy_light_rain_night_dark
            "partly_cloudy_sleet_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_snow_night" -> DrawableIds.ic_partly_cloudy_light_snow_night_dark
            "partly_cloudy_rainless_night" -> DrawableIds.ic_partly_cloudy_night_dark
            "partly_cloudy_light_snow_day" -> DrawableIds.ic_partly_cloudy_light_snow_day_dark
            else -> DrawableIds.ic_mostly_cloudy_dark
        }
    }
}
