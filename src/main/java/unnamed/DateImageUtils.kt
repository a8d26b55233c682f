/*
 * Formats and parses dates with fixed Russian-locale SimpleDateFormat instances kept at file
 * level, derives image dimensions from a PageRequest, and reads screen metrics. The formatters and
 * getters hand out the same shared instances, except dayMonthTimeFormat, which builds a new one on
 * each read. computeSize feeds both getResizedUrl and buildSizeAttributes, which put its width and
 * height into the "##" placeholders of the request's URL. Parsers never throw and return a
 * fallback instead: 0, -1, the current time, an untouched Calendar or an empty string.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import ru.fenroria.news.lib.core.entity.PageRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

private val ruLocale = Locale("ru", "RU")

private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", ruLocale)

/**
 * The trailing Z expects a numeric zone offset such as +0300 in the input.
 */
private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", ruLocale)

private val weekdayFullFormat = SimpleDateFormat("EEEE", ruLocale)

private val weekdayShortFormat = SimpleDateFormat("EE", ruLocale)

private val dayMonthFullFormat = SimpleDateFormat("d MMMM", ruLocale)

private val dayMonthShortFormat = SimpleDateFormat("d MMM", ruLocale)

private val timeFormat = SimpleDateFormat("HH:mm", ruLocale)

private val dottedDateFormat = SimpleDateFormat("dd.MM.yyyy", ruLocale)

private val dateTimeFullFormat = SimpleDateFormat("d MMMM yyyy, HH:mm", ruLocale)

private val dateTimeShortFormat = SimpleDateFormat("d MMM yyyy, HH:mm", ruLocale)

private val dateFullFormat = SimpleDateFormat("d MMMM yyyy", ruLocale)

private val dateShortFormat = SimpleDateFormat("d MMM yyyy", ruLocale)

private val dayWeekdayFormat = SimpleDateFormat("dd, EE", ruLocale)

private val youtubePattern = Pattern.compile("youtube.com/embed/(.*)")

fun formatTime(millis: Long): String =
    timeFormat.format(Date(millis))

/**
 * Picks a width from page, limit and a 2000 cap, and scales the height by offset/page. For
 * example, with the cache on, limit 800, page 1200 and offset 600, the width is 1200 and the
 * height is 1200 * 0.5 = 600. With page 3000 instead, the width is capped at 2000.
 */
fun computeSize(urlContainer: PageRequest): Pair<Int, Int> {
    val max = 2000
    val realMax: Int
    if (urlContainer.isCacheEnabled && urlContainer.page > urlContainer.limit && urlContainer.page < max) {
        realMax = urlContainer.page
    } else {
        // This branch gives 2000 only when the cache is on, page is above limit and page is above
        // 2000. Every other case here, including page exactly 2000, falls back to limit.
        if (!urlContainer.isCacheEnabled || urlContainer.page <= urlContainer.limit ||
            urlContainer.page <= max
        )
            realMax = urlContainer.limit
        else
            realMax = max
    }
    // Without a positive offset and page, the height is half the width, truncated: 801 gives 400.
    val height =
        if (urlContainer.offset > 0 && urlContainer.page > 0) (realMax * (urlContainer.offset.toFloat() / urlContainer.page)).toInt() else realMax / 2
    return Pair(realMax, height)
}

/**
 * Reads a yyyy-MM-dd string as epoch millis. It gives 0 when parsing fails or returns null.
 */
fun parseDate(stringDate: String): Long =
    try {
        isoDateFormat.parse(stringDate)?.time ?: 0
    } catch (e: Exception) {
        0
    }

fun formatDayMonthFull(millis: Long): String =
    dayMonthFullFormat.format(Date(millis))

fun formatDate(millis: Long, format: DateFormat): String =
    format.format(Date(millis))

fun formatWeekday(millis: Long, full: Boolean): String =
    if (full) weekdayFullFormat.format(Date(millis)) else weekdayShortFormat.format(Date(millis))


/**
 * Returns "" for empty or unparseable input. Otherwise it formats with outputDateFormat, or with
 * HH:mm alone when shortTime is set and the date is today.
 */
fun formatDateString(source: String, outputDateFormat: SimpleDateFormat, shortTime: Boolean, inputDateFormat: SimpleDateFormat = isoDateTimeFormat): String {
    if (source.isEmpty())
        return ""
    var newDate: Date?
    try {
        newDate = inputDateFormat.parse(source) ?: return ""
    } catch (e: Exception) {
        return ""
    }

    val outputFormat = if (shortTime) {
        // "Today" is decided by comparing both dates as yyyy-MM-dd strings, so only the calendar
        // day counts, not the distance in hours.
        val today = isoDateFormat.format(Calendar.getInstance().time)
        val newFormattedDate = isoDateFormat.format(newDate)
        if (today.compareTo(newFormattedDate, ignoreCase = true) == 0) {
            timeFormat
        } else {
            outputDateFormat
        }
    } else {
        outputDateFormat
    }
    return outputFormat.format(newDate)
}

/**
 * Subtracts birth year from current year and takes one off if this year's birthday is still ahead.
 * A birthday in month 9 checked in month 6 gives the year difference minus one. Any exception
 * during parsing or calendar setup gives -1.
 */
fun getAge(ageString: String): Int {
    try {
        val birthDate = isoDateFormat.parse(ageString)
        val today = Calendar.getInstance()
        val dob = Calendar.getInstance()
        dob.time = birthDate
        val age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
            dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(
                Calendar.DAY_OF_MONTH
            )
        )
            return age - 1
        return age
    } catch (pe: Exception) {
        return -1
    }
}

/**
 * Unlike the other formats, this one builds a new instance on every read.
 */
val dayMonthTimeFormat: SimpleDateFormat
    get() = SimpleDateFormat("d MMMM, HH:mm", ruLocale)

/**
 * Returns a Calendar set to the current time when the string is empty or fails to parse, so
 * callers cannot tell a fallback from a real parse.
 */
fun parseCalendar(dateString: String, inputDateFormat: SimpleDateFormat): Calendar {
    val calendar = Calendar.getInstance()
    if (dateString.isEmpty())
        return calendar
    var newDate: Date?
    try {
        newDate = inputDateFormat.parse(dateString) ?: return calendar
    } catch (e: Exception) {
        return calendar
    }
    calendar.time = newDate
    return calendar
}

val isoDateFormatInstance: SimpleDateFormat
    get() = isoDateFormat

fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

val dateTimeFullFormatInstance: SimpleDateFormat
    get() = dateTimeFullFormat

val dateFormatInstance: SimpleDateFormat
    get() = dateFullFormat

/**
 * Captures everything after "youtube.com/embed/" to the end of the string, including any query
 * part, and returns "" when there is no match.
 */
fun extractYoutubeId(url: String): String {
    val matcher = youtubePattern.matcher(url)
    return if (matcher.find()) matcher.group(1) ?: "" else ""
}

/**
 * Falls back to the current time, not 0, for empty or unparseable input, which differs from
 * parseDate.
 */
fun parseIsoDate(isoDate: String): Long {
    if (isoDate.isEmpty())
        return System.currentTimeMillis()
    try {
        return isoDateTimeFormat.parse(isoDate).time
    } catch (e: Exception) {
        return System.currentTimeMillis()
    }

}

fun getDottedDateFormat(): SimpleDateFormat {
    return dottedDateFormat
}

fun getDateShortFormat(): SimpleDateFormat {
    return dateShortFormat
}

/**
 * Point starts at 0,0, so this returns 0 when no WindowManager is available.
 */
fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val display = wm?.defaultDisplay
    val size = android.graphics.Point()
    display?.getSize(size)
    return size.x
}

fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val display = wm?.defaultDisplay
    val size = android.graphics.Point()
    display?.getSize(size)
    return size.y
}

fun getDateTimeShortFormat(): SimpleDateFormat {
    return dateTimeShortFormat
}

fun getDayMonthShortFormat(): SimpleDateFormat {
    return dayMonthShortFormat
}

fun getDayWeekdayFormat(): SimpleDateFormat {
    return dayWeekdayFormat
}

/**
 * The case-insensitive "resize##" check only chooses the replacement; the original URL is what
 * gets rewritten. "img##jpg" with size 300 becomes "img_300.jpg", while a URL containing
 * "resize##" gets "_300" with no dot.
 */
fun resizeUrl(url: String, size: Int): String {
    return if (url.toLowerCase().contains("resize##")) {
        url.replace("##", "_$size")
    } else {
        url.replace("##", "_$size.")
    }
}

@SuppressLint("DefaultLocale")
fun getResizedUrl(urlContainer: PageRequest): String {
    val (width, _) = computeSize(urlContainer)
    return if (urlContainer.url.toLowerCase().contains("resize##")) {
        urlContainer.url.replace("##", "_$width")
    } else {
        urlContainer.url.replace("##", "_$width.")
    }
}

/**
 * Converts computeSize's pixels to density-independent values by dividing and truncating: 1200x600
 * at density 2 gives 600x300. Attribute placeholders (width=##) are quoted when quotes is true,
 * while style placeholders (width:##) are never quoted.
 */
fun buildSizeAttributes(urlContainer: PageRequest, density: Float, quotes: Boolean): String {
    val quotesValue: String
    if (quotes) {
        quotesValue = "\""
    } else {
        quotesValue = ""
    }
    val pair = computeSize(urlContainer)
    val width = pair.first
    val height = pair.second
    val w = (width / density).toInt()
    val h = (height / density).toInt()
    return urlContainer.url.replace("width=##", "width=$quotesValue$w$quotesValue")
        .replace("height=##", "height=$quotesValue$h$quotesValue")
        .replace("height:##", "height:$h").replace("width:##", "width:$w")
}
