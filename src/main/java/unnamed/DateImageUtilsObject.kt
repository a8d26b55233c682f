/*
 * Exposes the package-level date and image helpers through one object, mostly by forwarding each
 * call unchanged to the top-level function or value of the same name. It adds its own HH:mm time
 * format in the Russian locale and a default ISO input format for formatDateString. Null date
 * strings become empty strings before they reach formatDateString.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.entity.PageRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The date and image-size helpers of DateImageUtils.kt, called as DateImageUtils.x.
 * A three-argument formatDate/formatTime/formatDateTime reads an ISO date-time string, as
 * formatDateString does.
 */
object DateImageUtils {

    private val ruLocale = Locale("ru", "RU")

    /**
     * One instance, returned by timeFormat() to every caller.
     */
    private val timeOnlyFormat = SimpleDateFormat("HH:mm", ruLocale)

    /**
     * Each read of these properties goes back to the package-level value.
     */
    val dateTimeFullFormat: SimpleDateFormat
        get() = dateTimeFullFormatInstance

    val dottedDateFormat: SimpleDateFormat
        get() = getDottedDateFormat()

    val dayMonthTimeFormat: SimpleDateFormat
        get() = unnamed.dayMonthTimeFormat

    fun getDateFullFormat(): SimpleDateFormat = dateFormatInstance

    fun getIsoDateFormat(): SimpleDateFormat = isoDateFormatInstance

    fun timeFormat(): SimpleDateFormat = timeOnlyFormat

    fun uiDateFormat(): SimpleDateFormat = unnamed.dayMonthTimeFormat

    fun formatTime(millis: Long): String = unnamed.formatTime(millis)

    /**
     * The string overloads of formatTime, formatDate and formatDateTime all take the same route,
     * so they differ only in name; a null source becomes an empty string first.
     */
    fun formatTime(source: String?, format: SimpleDateFormat, shortTime: Boolean): String =
        formatDateString(source ?: "", format, shortTime)

    fun formatDate(millis: Long, format: DateFormat): String = unnamed.formatDate(millis, format)

    fun formatDate(source: String?, format: SimpleDateFormat, shortTime: Boolean): String =
        formatDateString(source ?: "", format, shortTime)

    fun formatDateTime(source: String?, format: SimpleDateFormat, shortTime: Boolean): String =
        formatDateString(source ?: "", format, shortTime)

    /**
     * Without an inputDateFormat, a fresh ISO format is made per call; its Z reads offsets written
     * like +0300.
     */
    fun formatDateString(
        source: String,
        outputDateFormat: SimpleDateFormat,
        shortTime: Boolean,
        inputDateFormat: SimpleDateFormat = isoDateTimeFormatOf()
    ): String = unnamed.formatDateString(source, outputDateFormat, shortTime, inputDateFormat)

    fun parseDate(stringDate: String): Long = unnamed.parseDate(stringDate)

    fun parseIsoDate(isoDate: String): Long = unnamed.parseIsoDate(isoDate)

    fun parseCalendar(dateString: String, inputDateFormat: SimpleDateFormat): Calendar =
        unnamed.parseCalendar(dateString, inputDateFormat)

    fun getScreenWidth(context: Context): Int = unnamed.getScreenWidth(context)

    fun getScreenDensity(context: Context): Float = unnamed.getScreenDensity(context)

    fun computeSize(urlContainer: PageRequest): Pair<Int, Int> = unnamed.computeSize(urlContainer)

    fun getResizedUrl(urlContainer: PageRequest): String = unnamed.getResizedUrl(urlContainer)

    fun buildSizeAttributes(urlContainer: PageRequest, density: Float, quotes: Boolean): String =
        unnamed.buildSizeAttributes(urlContainer, density, quotes)

    /**
     * Makes a new SimpleDateFormat on each call, so default-argument callers never share one.
     */
    private fun isoDateTimeFormatOf() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", ruLocale)
}
