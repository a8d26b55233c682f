/*
 * Formats weather values for display. A temperature string gets an explicit sign. An icon id is
 * first sorted by keyword in getWeatherIcon, then looked up by exact id in one of five private
 * functions that return drawable resource ids.
 */
package unnamed

/**
 * temp must not be empty, because temp[0] throws on an empty string. A leading digit 1–9 gains a
 * plus ("5" → "+5"), and a leading '0' is left as is. Any other first character is replaced by the
 * Unicode minus sign U+2212 ("-3" → "−3").
 */
fun formatSignedTemperature(temp: String): String {
    return when (temp[0]) {
        '0' -> temp
        in '1'..'9' -> "+$temp"
        else -> "\u2212${temp.substring(1)}"
    }
}

fun getWeatherIcon(iconId: String?): Int {
    // A null id returns the same transparent color resource as an id that matches no keyword.
    if (iconId == null) return android.R.color.transparent

    // The first matching branch wins. "partly_cloudy_*" and "mostly_cloudy_*" ids also contain
    // "cloudy", so they must be tested before it. "cloudy_light_rain_day" contains "light", but
    // not as a prefix, so it reaches cloudyIcon.
    return when {
        iconId.contains("sunshine") -> sunshineIcon(iconId)
        iconId.contains("partly") -> partlyCloudyIcon(iconId)
        iconId.contains("mostly") -> mostlyCloudyIcon(iconId)
        // "light_cloudy_*" ids also contain "cloudy"
        iconId.startsWith("light") -> lightCloudyIcon(iconId)
        iconId.contains("cloudy") -> cloudyIcon(iconId)
        // Ids with "light" elsewhere and no earlier keyword, such as "rain_light", reach
        // lightCloudyIcon and get its default, ic_mostly_cloudy.
        iconId.contains("light") -> lightCloudyIcon(iconId)
        else -> android.R.color.transparent
    }
}

/**
 * Day and night share icons here, and plain or heavy rain uses the light-rain drawable. Unlisted
 * cloudy ids fall back to ic_cloudy.
 */
private fun cloudyIcon(iconId: String): Int {
    return when (iconId) {
        "cloudy_light_rain_day", "cloudy_rain_day",
        "cloudy_light_rain_night" -> DrawableResources.ic_cloudy_light_rain
        "cloudy_light_snow", "cloudy_sleet", "cloudy_snow_day", "cloudy_light_snow_night", "cloudy_snow_night",
        "cloudy_rain_with_snow", "cloudy_light_snow_day", "cloudy_snow_with_rain", "cloudy_snow" -> DrawableResources.ic_cloudy_light_snow
        "cloudy_none_day", "cloudy_none_night" -> DrawableResources.ic_cloudy
        "cloudy_thunderstorm_day", "cloudy_thunderstorm_night" -> DrawableResources.ic_cloudy_thunderstorm
        "cloudy_rain", "cloudy_heavy_rain", "cloudy_rain_night" -> DrawableResources.ic_cloudy_light_rain
        else -> DrawableResources.ic_cloudy
    }
}

/**
 * Every case uses a mostly-cloudy drawable. There is no thunderstorm case, so such ids fall
 * through to ic_mostly_cloudy.
 */
private fun lightCloudyIcon(iconId: String) = when (iconId) {
    "light_cloudy_light_snow", "light_cloudy_heavy_snow", "light_cloudy_snow",
    "light_cloudy_sleet", "light_cloudy_rain_with_snow",
    "light_cloudy_snow_with_rain" -> DrawableResources.ic_mostly_cloudy_light_snow
    "light_cloudy_light_rain", "light_cloudy_rain",
    "light_cloudy_heavy_rain" -> DrawableResources.ic_mostly_cloudy_rain
    "light_cloudy_rainless", "light_cloudy_none_night",
    "light_cloudy_none_day", "light_cloudy" -> DrawableResources.ic_mostly_cloudy
    else -> DrawableResources.ic_mostly_cloudy
}

/**
 * Unlisted ids fall back to ic_mostly_cloudy, the same drawable the dry ids get.
 */
private fun mostlyCloudyIcon(iconId: String) = when (iconId) {
    "mostly_cloudy_heavy_rain", "mostly_cloudy_light_rain_day", "mostly_cloudy_light_rain_night",
    "mostly_cloudy_light_rain", "mostly_cloudy_rain_night",
    "mostly_cloudy_rain_day", "mostly_cloudy_rain" -> DrawableResources.ic_mostly_cloudy_rain
    "mostly_cloudy_heavy_snow", "mostly_cloudy_light_snow_day", "mostly_cloudy_light_snow_night",
    "mostly_cloudy_light_snow", "mostly_cloudy_sleet", "mostly_cloudy_snow_day",
    "mostly_cloudy_snow_night", "mostly_cloudy_snow_with_rain", "mostly_cloudy_snow",
    "mostly_cloudy_rain_with_snow" -> DrawableResources.ic_mostly_cloudy_light_snow
    "mostly_cloudy_none_day", "mostly_cloudy_none_night", "mostly_cloudy_rainless" -> DrawableResources.ic_mostly_cloudy
    "mostly_cloudy_thunderstorm_day", "mostly_cloudy_thunderstorm_night" -> DrawableResources.ic_mostly_cloudy_thunderstorm
    else -> DrawableResources.ic_mostly_cloudy
}

/**
 * Unlike the other lookups, day and night get separate drawables here. An id with neither listed
 * suffix falls back to ic_mostly_cloudy rather than to a partly-cloudy icon.
 */
private fun partlyCloudyIcon(iconId: String) = when (iconId) {
    "partly_cloudy_light_snow_day", "partly_cloudy_snow_day", "partly_cloudy_snow_with_rain_day",
    "partly_cloudy_sleet_day", "partly_cloudy_rain_with_snow_day",
    "partly_cloudy_heavy_snow_day" -> DrawableResources.ic_partly_cloudy_light_snow_day
    "partly_cloudy_rainless_day", "partly_cloudy_none_day" -> DrawableResources.ic_partly_cloudy_day
    "partly_cloudy_light_rain_day", "partly_cloudy_rain_day",
    "partly_cloudy_heavy_rain_day" -> DrawableResources.ic_partly_cloudy_light_rain_day
    "partly_cloudy_light_snow_night", "partly_cloudy_heavy_snow_night", "partly_cloudy_snow_night",
    "partly_cloudy_sleet_night", "partly_cloudy_snow_with_rain_night", "partly_cloudy_rain_with_snow_night" -> DrawableResources.ic_partly_cloudy_light_snow_night
    "partly_cloudy_none_night", "partly_cloudy_rainless_night" -> DrawableResources.ic_partly_cloudy_night
    "partly_cloudy_thunderstorm_day" -> DrawableResources.ic_partly_cloudy_thunderstorm_day
    "partly_cloudy_thunderstorm_night" -> DrawableResources.ic_partly_cloudy_thunderstorm_night
    "partly_cloudy_light_rain_night", "partly_cloudy_heavy_rain_night", "partly_cloudy_rain_night" -> DrawableResources.ic_partly_cloudy_light_rain_night
    else -> DrawableResources.ic_mostly_cloudy
}

/**
 * Every listed night id, including light rain or snow, shows ic_night. Unlisted ids such as
 * "sunshine_rain_day" get the transparent color, just as null input does.
 */
private fun sunshineIcon(iconId: String) = when (iconId) {
    "sunshine_none_night", "sunshine_light_rain_night" -> DrawableResources.ic_night
    "sunshine_light_rain_day", "sunshine_light_snow_day",
    "sunshine_none_day" -> DrawableResources.ic_sunshine
    "sunshine_light_snow_night" -> DrawableResources.ic_night
    else -> android.R.color.transparent
}
