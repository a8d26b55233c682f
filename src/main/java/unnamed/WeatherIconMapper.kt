/*
 * Turns weather condition keys, wind directions, moon values and trend signs into drawable
 * resources or bitmaps. getWeatherIcon sorts a key into a family by the words it contains, testing
 * them in a fixed order, and hands it to one of the five mapping methods. Each of those maps exact
 * keys to a drawable, with a fallback for unknown keys. The wind helpers pick a base arrow and a
 * rotation angle from a one- or two-letter direction, then rotate a decoded or rasterised bitmap
 * through loadRotatedBitmap. The moon helpers bucket an integer illumination value in steps of
 * ten.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Each of the five StringCodeMapper methods serves one family of keys; getWeatherIcon decides
 * which family a key belongs to.
 */
class WeatherIconMapper : StringCodeMapper {
    /**
     * Serves keys containing sunshine. Night keys give ic_night and day keys ic_sunshine. Any
     * other key gets android.R.color.transparent, a color resource id returned in place of a
     * drawable id.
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
     * Serves plain cloudy keys. Heavy and light rain share one icon, snow and sleet mixes share
     * another, and thunderstorm keys get their own. Unmatched keys fall back to ic_cloudy, which
     * is also the result for the listed none keys.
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
     * Serves keys starting with light_cloudy, plus the leftover light keys from getWeatherIcon.
     * Rain keys give the mostly-cloudy rain icon, snow and sleet mixes the snow icon, and anything
     * else ic_mostly_cloudy.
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
     * Serves keys containing mostly. It uses the same icons as toSortCode plus a thunderstorm
     * icon, with ic_mostly_cloudy for anything unmatched.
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
     * Serves keys containing partly and picks separate day and night icons by the key's suffix. An
     * unmatched key falls to ic_mostly_cloudy, not a partly cloudy icon; this includes a rain key
     * without a day or night suffix.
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

    /**
     * The helpers that callers reach as WeatherIconMapper.x: icons for a weather key, the trend arrow,
     * the moon and the wind rose.
     */
    companion object {
        /**
         * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap. Below Lollipop it
         * is wrapped and mutated first. The !! throws if the id yields no drawable. A drawable
         * without intrinsic size, such as a plain color reporting -1, makes createBitmap throw.
         */
        fun drawableToBitmap(context: Context, drawableId: Int): Bitmap {
            val drawIcon = ContextCompat.getDrawable(context, drawableId).let { originalDrawable ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return@let DrawableCompat.wrap(originalDrawable!!).mutate()
                }
                return@let originalDrawable
            }!!.run {
                return@run Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also {
                    // Bounds must match the bitmap before drawing; a fresh drawable's bounds are
                    // empty, so without this nothing would be drawn.
                    Canvas(it).let {
                        setBounds(0, 0, it.width, it.height)
                        draw(it)
                    }
                }
            }
            return drawIcon
        }

        /**
         * Only the exact string waning selects the waning set; any other phase value, a misspelled
         * one included, gets the waxing set.
         */
        fun getMoonIcon(lunarIlluminatedFraction: Int, phase: String): Int {
            return if (phase == "waning") getWaningMoonIcon(lunarIlluminatedFraction)
            else getWaxingMoonIcon(lunarIlluminatedFraction)
        }

        /**
         * Buckets of ten counted from the top, with the image number rising as illumination falls.
         * For example, 95 gives image 0, 85 image 1, 45 image 5, and 10 or less image 9.
         */
        fun getWaningMoonIcon(lunarIlluminatedFraction: Int): Int =
            when {
                lunarIlluminatedFraction > 90 -> R.drawable.moon_gray_0_waning
                lunarIlluminatedFraction in 81..90 -> R.drawable.moon_gray_1_waning
                lunarIlluminatedFraction in 71..80 -> R.drawable.moon_gray_2_waning
                lunarIlluminatedFraction in 61..70 -> R.drawable.moon_gray_3_waning
                lunarIlluminatedFraction in 51..60 -> R.drawable.moon_gray_4_waning
                lunarIlluminatedFraction in 41..50 -> R.drawable.moon_gray_5_waning
                lunarIlluminatedFraction in 31..40 -> R.drawable.moon_gray_6_waning
                lunarIlluminatedFraction in 21..30 -> R.drawable.moon_gray_7_waning
                lunarIlluminatedFraction in 11..20 -> R.drawable.moon_gray_8_waning
                // Negative values also land in this bucket.
                lunarIlluminatedFraction <= 10 -> R.drawable.moon_gray_9_waning
                else -> R.drawable.moon_gray_0_waxing
        }

        /**
         * Mirror of the waning scale, with the image number rising with illumination. For example,
         * 95 gives image 9, 45 image 4, and 5 image 0.
         */
        fun getWaxingMoonIcon(lunarIlluminatedFraction: Int): Int =
            when {
                lunarIlluminatedFraction > 90 -> R.drawable.moon_gray_9_waxing
                lunarIlluminatedFraction in 81..90 -> R.drawable.moon_gray_8_waxing
                lunarIlluminatedFraction in 71..80 -> R.drawable.moon_gray_7_waxing
                lunarIlluminatedFraction in 61..70 -> R.drawable.moon_gray_6_waxing
                lunarIlluminatedFraction in 51..60 -> R.drawable.moon_gray_5_waxing
                lunarIlluminatedFraction in 41..50 -> R.drawable.moon_gray_4_waxing
                lunarIlluminatedFraction in 31..40 -> R.drawable.moon_gray_3_waxing
                lunarIlluminatedFraction in 21..30 -> R.drawable.moon_gray_2_waxing
                lunarIlluminatedFraction in 11..20 -> R.drawable.moon_gray_1_waxing
                lunarIlluminatedFraction <= 10 -> R.drawable.moon_gray_0_waxing
                else -> R.drawable.moon_gray_0_waxing
        }

        /**
         * The vector flag selects rasterising through drawableToBitmap, which also handles vector
         * drawables. Otherwise BitmapFactory decodes the resource, and if it cannot decode it
         * returns null, which then fails at srcBitmap.width.
         */
        fun loadRotatedBitmap(
            context: Context,
            @DrawableRes drawableRes: Int,
            angle: Float,
            vector: Boolean = false
        ): Bitmap {
            val srcBitmap = if (vector) {
                drawableToBitmap(context, drawableRes)
            } else BitmapFactory.decodeResource(context.resources, drawableRes)
            // The matrix rotates about the origin, and createBitmap sizes the result to the
            // rotated bounds. For example, a 24×48 source turned 90 degrees comes out 48×24. The
            // last argument enables filtering.
            val matrix = Matrix().apply { postRotate(angle) }
            return Bitmap.createBitmap(
                srcBitmap, 0, 0, srcBitmap.width,
                srcBitmap.height, matrix, true
            )
        }

        @ColorRes
        fun getArrowIcon(diff: Int) = when (diff) {
            -1 -> R.drawable.ic_arrow_downward_black_24dp
            1 -> R.drawable.ic_arrow_upward_black_24dp
            else -> android.R.color.transparent
        }

        /**
         * The order of checks matters because keys share words. sunshine wins over everything, and
         * partly and mostly are tested before the generic cloudy test. A null key, or one with
         * none of the tested words, gives a transparent color resource.
         */
        @DrawableRes
        fun getWeatherIcon(actualCloud: String?, weatherIcons: StringCodeMapper) =
            when {
                actualCloud == null -> android.R.color.transparent
                actualCloud.contains("sunshine") -> weatherIcons.toTypeCode(actualCloud)
                actualCloud.contains("partly") -> weatherIcons.toSourceCode(actualCloud)
                actualCloud.contains("mostly") -> weatherIcons.toRegionCode(actualCloud)
                // Must stay above the cloudy test, since light_cloudy keys also contain cloudy;
                // light_cloudy_snow would otherwise reach toStatusCode.
                actualCloud.startsWith("light_cloudy") -> weatherIcons.toSortCode(actualCloud)
                actualCloud.contains("cloudy") -> weatherIcons.toStatusCode(actualCloud)
                // Keys reaching this branch contain light but not cloudy. None of them matches an
                // entry of toSortCode, so the result is ic_mostly_cloudy.
                actualCloud.contains("light") -> weatherIcons.toSortCode(actualCloud)
                else -> android.R.color.transparent
            }

        /**
         * The string length selects the family: one letter gives a cardinal arrow, anything else a
         * diagonal one. Both are rasterised from vectors, and an unknown value of either length
         * falls back to ic_wind_24dp.
         */
        fun getWindBitmap(context: Context, windDir: String): Bitmap =
            if (windDir.length == 1) getWindDirectionBitmap(windDir, context)
            else getDiagonalWindBitmap(windDir, context)

        /**
         * Same split by length as getWindBitmap, but the arrows come from ic_wind_east_24dp and
         * ic_wind_south_west_24dp and are decoded without the vector flag.
         */
        fun getWindRoseBitmap(context: Context, windDir: String): Bitmap =
            if (windDir.length == 1) getEastWindBitmap(windDir, context)
            else getSouthWestWindBitmap(windDir, context)

        /**
         * The base image serves юз at 0 degrees; the other diagonals are quarter turns of it: юв
         * 270, сз 90 and св 180. Positive angles turn clockwise on screen. Matching is exact and
         * case-sensitive, so uppercase letters reach the fallback.
         */
        fun getSouthWestWindBitmap(windDir: String, context: Context): Bitmap = when (windDir) {
            "юз" -> loadRotatedBitmap(
                context, R.drawable.ic_wind_south_west_24dp, 0f
            )
            "юв" -> loadRotatedBitmap(
                context, R.drawable.ic_wind_south_west_24dp, 270f
            )
            "сз" -> loadRotatedBitmap(
                context, R.drawable.ic_wind_south_west_24dp, 90f
            )
            "св" -> loadRotatedBitmap(
                context, R.drawable.ic_wind_south_west_24dp, 180f
            )
            else -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_wind_24dp
            )
        }

        /**
         * Same angles per direction as getSouthWestWindBitmap, but the diagonal vector is
         * rasterised through the vector flag. The fallback still decodes ic_wind_24dp through
         * BitmapFactory, unrotated.
         */
        fun getDiagonalWindBitmap(windDir: String, context: Context): Bitmap =
            when (windDir) {
                "юз" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_direction_diagonal, 0f, true
                )
                "юв" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_direction_diagonal, 270f, true
                )
                "сз" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_direction_diagonal, 90f, true
                )
                "св" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_direction_diagonal, 180f, true
                )
                else -> BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_wind_24dp
                )
            }


        /**
         * The vector at 0 degrees serves з, and ю, с and в are turned 270, 90 and 180 degrees. An
         * unknown single letter gets the unrotated ic_wind_24dp.
         */
        fun getWindDirectionBitmap(windDir: String, context: Context): Bitmap =
            when (windDir) {
                "з" -> loadRotatedBitmap(
                    context,
                    R.drawable.ic_wind_direction,
                    0f,
                    true
                )
                "ю" -> loadRotatedBitmap(
                    context,
                    R.drawable.ic_wind_direction,
                    270f,
                    true
                )
                "с" -> loadRotatedBitmap(
                    context,
                    R.drawable.ic_wind_direction,
                    90f,
                    true
                )
                "в" -> loadRotatedBitmap(
                    context,
                    R.drawable.ic_wind_direction,
                    180f,
                    true
                )
                else -> BitmapFactory.decodeResource(context.resources, R.drawable.ic_wind_24dp)
            }

        /**
         * This base image serves в at 0 degrees, with ю at 90, с at 270 and з at 180. The angles
         * per letter differ from getWindDirectionBitmap because each base image serves a different
         * direction.
         */
        fun getEastWindBitmap(windDir: String, context: Context): Bitmap =
            when (windDir) {
                "в" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_east_24dp, 0f
                )
                "ю" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_east_24dp, 90f
                )
                "с" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_east_24dp, 270f
                )
                "з" -> loadRotatedBitmap(
                    context, R.drawable.ic_wind_east_24dp, 180f
                )
                else -> BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_wind_24dp
                )
            }
    }
}
