/*
 * Maps weather condition code strings to drawable resource ids, with one method per cloud-cover
 * family. Each method matches exact strings and never parses the code, so any unlisted spelling
 * falls to that method's default.
 */
package unnamed

class WeatherIconMapper2 : StringCodeMapper {


  /**
   * Only sunshine codes with none, light rain or light snow are listed, and they collapse to one
   * day icon and one night icon. Anything else, such as sunshine_heavy_rain, returns the
   * transparent color resource id instead of a weather icon.
   */
  override fun toTypeCode(code: String): Int =
    when (code) {

      "sunshine_none_night",
      "sunshine_light_snow_night",
      "sunshine_light_rain_night" ->
        DrawableIds2.ic_night_mono

      "sunshine_light_rain_day",
      "sunshine_light_snow_day",
      "sunshine_none_day" ->
        DrawableIds2.ic_sunshine_mono

      else -> android.R.color.transparent
    }


  /**
   * Snow, sleet and mixed rain-and-snow variants share the light snow icon, and rain variants
   * share the light rain icon, with no day or night split. Unlisted codes such as cloudy_none get
   * the plain cloudy icon.
   */
  override fun toStatusCode(code: String): Int =
    when (code) {

      "cloudy_light_snow",
      "cloudy_light_snow_day",
      "cloudy_sleet",
      "cloudy_snow_day",
      "cloudy_snow",
      "cloudy_rain_with_snow",
      "cloudy_light_snow_night",
      "cloudy_snow_night",
      "cloudy_snow_with_rain" ->
        DrawableIds2.ic_cloudy_light_snow_mono

      "cloudy_light_rain_day",
      "cloudy_light_rain_night",
      "cloudy_rain_night",
      "cloudy_rain_day",
      "cloudy_rain",
      "cloudy_heavy_rain" ->
        DrawableIds2.ic_cloudy_light_rain_mono

      "cloudy_thunderstorm_day",
      "cloudy_thunderstorm_night" ->
        DrawableIds2.ic_cloudy_thunderstorm_mono

      else -> DrawableIds2.ic_cloudy_mono
    }


  /**
   * light_cloudy codes reuse the mostly cloudy icons and have no thunderstorm case, so
   * light_cloudy_thunderstorm gets the plain mostly cloudy icon.
   */
  override fun toSortCode(code: String): Int =
    when (code) {

      "light_cloudy_heavy_snow",
      "light_cloudy_sleet",
      "light_cloudy_rain_with_snow",
      "light_cloudy_snow",
      "light_cloudy_light_snow",
      "light_cloudy_snow_with_rain" ->
        DrawableIds2.ic_mostly_cloudy_light_snow_mono

      "light_cloudy_heavy_rain",
      "light_cloudy_rain",
      "light_cloudy_light_rain" ->
        DrawableIds2.ic_mostly_cloudy_rain_mono

      else -> DrawableIds2.ic_mostly_cloudy_mono
    }


  /**
   * Groups the codes like the light cloudy mapping and adds a thunderstorm icon; day and night
   * variants map to the same id.
   */
  override fun toRegionCode(code: String): Int =
    when (code) {

      "mostly_cloudy_light_rain_night",
      "mostly_cloudy_light_rain_day",
      "mostly_cloudy_light_rain",
      "mostly_cloudy_rain_night",
      "mostly_cloudy_rain_day",
      "mostly_cloudy_heavy_rain",
      "mostly_cloudy_rain" ->
        DrawableIds2.ic_mostly_cloudy_rain_mono

      "mostly_cloudy_snow_day",
      "mostly_cloudy_snow_night",
      "mostly_cloudy_snow_with_rain",
      "mostly_cloudy_light_snow",
      "mostly_cloudy_light_snow_day",
      "mostly_cloudy_sleet",
      "mostly_cloudy_light_snow_night",
      "mostly_cloudy_heavy_snow",
      "mostly_cloudy_rain_with_snow",
      "mostly_cloudy_snow" ->
        DrawableIds2.ic_mostly_cloudy_light_snow_mono

      "mostly_cloudy_thunderstorm_night",
      "mostly_cloudy_thunderstorm_day" ->
        DrawableIds2.ic_mostly_cloudy_thunderstorm_mono

      else -> DrawableIds2.ic_mostly_cloudy_mono
    }


  /**
   * This is the only method that keeps day and night icons apart, and rainless and none both give
   * the plain icon. A code without a day or night suffix, such as partly_cloudy_rain, is unlisted
   * and falls to the mostly cloudy icon rather than a partly cloudy one.
   */
  override fun toSourceCode(code: String): Int =
    when (code) {

      "partly_cloudy_snow_day",
      "partly_cloudy_rain_with_snow_day",
      "partly_cloudy_sleet_day",
      "partly_cloudy_light_snow_day",
      "partly_cloudy_snow_with_rain_day",
      "partly_cloudy_heavy_snow_day" ->
        DrawableIds2.ic_partly_cloudy_light_snow_day_mono

      "partly_cloudy_light_rain_day",
      "partly_cloudy_heavy_rain_day",
      "partly_cloudy_rain_day" ->
        DrawableIds2.ic_partly_cloudy_light_rain_day_mono

      "partly_cloudy_rainless_day",
      "partly_cloudy_none_day" ->
        DrawableIds2.ic_partly_cloudy_day_mono

      "partly_cloudy_rain_with_snow_night",
      "partly_cloudy_snow_with_rain_night",
      "partly_cloudy_heavy_snow_night",
      "partly_cloudy_light_snow_night",
      "partly_cloudy_snow_night",
      "partly_cloudy_sleet_night" ->
        DrawableIds2.ic_partly_cloudy_light_snow_night_mono

      "partly_cloudy_none_night",
      "partly_cloudy_rainless_night" ->
        DrawableIds2.ic_partly_cloudy_night_mono

      "partly_cloudy_heavy_rain_night",
      "partly_cloudy_light_rain_night",
      "partly_cloudy_rain_night" ->
        DrawableIds2.ic_partly_cloudy_light_rain_night_mono

      "partly_cloudy_thunderstorm_day" ->
        DrawableIds2.ic_partly_cloudy_thunderstorm_day_mono

      "partly_cloudy_thunderstorm_night" ->
        DrawableIds2.ic_partly_cloudy_thunderstorm_night_mono

      else -> DrawableIds2.ic_mostly_cloudy_mono
    }


}
