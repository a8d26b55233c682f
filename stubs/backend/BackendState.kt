/*
 * In-memory state of the back-end stand-in (see BackendServer.kt): the seed's shape, read from
 * stubs/backend/seed.json with Gson, and what the handlers change at run time (comments, sessions,
 * tokens, votes). The seed's field names are this stand-in's own; the JSON the app reads is built
 * by the handlers.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Dates as the app's DateImageUtils reads them: yyyy-MM-dd'T'HH:mm:ssZ, in the region's time zone. */
private fun dateTimeFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("Asia/Novosibirsk") }

fun epochOf(date: String): Long = runCatching { dateTimeFormat().parse(date)!!.time }.getOrDefault(0L)

fun dateTime(millis: Long): String = dateTimeFormat().format(Date(millis))

class Rubric { var id = 0; var path = ""; var title = "" }
class Theme { var id = 0L; var alias = ""; var title = ""; var status = "" }
class Format { var id = 0L; var alias = ""; var name = "" }
class HotNews { var type = ""; var text = ""; var recordId = 0L }
class Photo { var name = ""; var width = 0; var height = 0; var author = ""; var description = "" }

class News {
    var id = 0L
    var rubrics: List<Int> = emptyList()
    var themes: List<Long> = emptyList()
    var formats: List<Long> = emptyList()
    var tags: List<String> = emptyList()
    var header = ""
    var subheader = ""
    var lead = ""
    var text: List<String> = emptyList()
    var publishAt = ""
    var views = 0L
    var image: Photo? = null
    /** A video record's clip (its video of the day) and an opinion's author. */
    var video = ""
    var author = ""
}

class Slide { var id = 0L; var image = ""; var text = ""; var recordId = 0L }
class Story { var id = 0L; var title = ""; var image = ""; var slides: List<Slide> = emptyList() }
class Traffic { var level = 0; var icon = ""; var link = "" }
class Auto { var id = 0L; var mark = ""; var model = ""; var year = 0; var mileage = 0; var price = 0; var transmission = ""; var image = "" }

class User {
    var id = 0L
    var login = ""
    var password = ""
    var nick = ""
    var sex = ""
    var email = ""
    var about = ""
    var birthday = ""
    var registerDate = ""
    var trusted = false
    var avatar = ""
    /** False from POST_REGISTER until PATCH_CONFIRM; an unconfirmed user cannot log in. */
    var confirmed = true
}

class Comment {
    var id = 0L
    var recordId = 0L
    var parentId = 0L
    var userId = 0L
    /** Nick of a comment sent without a login (userId 0). */
    var nick = ""
    var text = ""
    var date = ""
    var votesPlus = 0
    var votesMinus = 0
}

class WaterSeed { var title = ""; var temperature = 0f; var level = 0f }

class CurrentSeed {
    var city = ""
    var temperature = 0f
    var feelLike = 0f
    var trend = 0f
    var pressure = 0f
    var humidity = 0f
    var windSpeed = 0f
    var windDirection = ""
    var cloud = ""
    var precipitation = ""
    var precipitationValue = 0f
    var icon = ""
    var uvIndex = 0f
    var magnetic = ""
    var sunrise = ""
    var sunset = ""
    var dayLength = ""
    var moonPhase = ""
    var moonIlluminated = 0
    var water: List<WaterSeed> = emptyList()
}

/** One day of a city's forecast; day i is today + i. Each hour: hour, temperature, pressure,
 *  humidity, wind speed, wind direction, precipitation title, icon. */
class ForecastDaySeed { var hours: List<List<Any>> = emptyList() }
class ForecastSeed { var city = ""; var days: List<ForecastDaySeed> = emptyList() }

class WeatherCity { var id = 0; var region = 0; var alias = ""; var title = ""; var timezone = "" }

class WeatherSeed {
    var cities: List<WeatherCity> = emptyList()
    var current: List<CurrentSeed> = emptyList()
    var forecast: List<ForecastSeed> = emptyList()
}

class ExchangeCity { var region = 0; var city = ""; var code = ""; var default = false }
/** rates: ISO date (yyyy-MM-dd) to the cost of [count] units on that date. */
class Rate { var valuta = ""; var name = ""; var count = 1; var rates: Map<String, Double> = emptyMap() }
class BankRate { var valuta = ""; var buy = 0.0; var sell = 0.0 }

class BankOffer {
    var city = ""
    /** The day (yyyy-MM-dd) the office last quoted its prices; empty: it quotes every day. */
    var date = ""
    var bankName = ""
    var street = ""
    var house = ""
    var workHours = ""
    var mapX = 0.0
    var mapY = 0.0
    var spanX = 0.0
    var spanY = 0.0
    var phones: List<String> = emptyList()
    var currency: List<BankRate> = emptyList()
    var metals: List<BankRate> = emptyList()
}

/** A post of a live translation: its time and text. */
class PostSeed { var id = 0L; var date = ""; var text = "" }

/**
 * A record's article body. text and cards hold blocks in the shape the app reads them
 * (NewsBlocksDeserializer: {type, value, media}); an image url that starts with /img/ is this
 * server's own. votes: poll or picture-poll id to answer id to its votes before the server starts;
 * reactions: reaction name (like, happy, ...) to its count before the server starts;
 * updatesStatus: "started" while the record's live translation goes on.
 */
class DetailsSeed {
    var updatesStatus = ""
    var text: List<JsonObject> = emptyList()
    var cards: List<JsonObject> = emptyList()
    var posts: List<PostSeed> = emptyList()
    var links: List<Long> = emptyList()
    var reactions: Map<String, Int> = emptyMap()
    var votes: Map<String, Map<String, Int>> = emptyMap()
}

class ExchangeSeed {
    var cities: List<ExchangeCity> = emptyList()
    var currencies: List<Rate> = emptyList()
    var metals: List<Rate> = emptyList()
    var offers: List<BankOffer> = emptyList()
}

class CompanyLink { var title = ""; var link = "" }
class CompanySeed { var links: List<CompanyLink> = emptyList(); var legalLeft = ""; var legalRight = "" }

/** A message the support or feedback forms sent; attachments are the file names of its images. */
class Feedback {
    var kind = ""
    var content = ""
    var contact = ""
    var recordId = 0L
    var attachments: List<String> = emptyList()
}

class Seed {
    var site = ""
    var regionId = 0
    var defaultCity = ""
    var rubrics: List<Rubric> = emptyList()
    var themes: List<Theme> = emptyList()
    var formats: List<Format> = emptyList()
    var hotNews: HotNews? = null
    var news: List<News> = emptyList()
    var stories: List<Story> = emptyList()
    var traffic: Traffic? = null
    var auto: List<Auto> = emptyList()
    var users: List<User> = emptyList()
    var comments: List<Comment> = emptyList()
    var pages: Map<String, String> = emptyMap()
    /** User id to the ids of the answers to their comments that they have read. */
    var readAnswers: Map<String, List<Long>> = emptyMap()
    var weather = WeatherSeed()
    var exchange = ExchangeSeed()
    /** Record id to its article body; a record without one gets a paragraph per line of its text. */
    var details: Map<String, DetailsSeed> = emptyMap()
    var company = CompanySeed()
}

/**
 * The stand-in's data. Handlers run on several threads and lock this object while they read or
 * change the mutable parts.
 */
class BackendState(val seed: Seed) {
    val users: MutableList<User> = seed.users.toMutableList()
    val comments: MutableList<Comment> = seed.comments.toMutableList()
    /** Session public keys handed out by GET_SESSION. */
    val sessions: MutableSet<String> = HashSet()
    /** Access token (POST_AUTH) to user id. */
    val tokens: MutableMap<String, Long> = HashMap()
    /** Record id to voter (user, device or session) to that voter's vote. */
    val articleVotes: MutableMap<Long, MutableMap<String, String>> = HashMap()
    /** Poll or picture-poll id to answer id to its votes. */
    val pollVotes: MutableMap<String, MutableMap<String, Int>> = HashMap<String, MutableMap<String, Int>>().apply {
        seed.details.values.forEach { d -> d.votes.forEach { (poll, counts) -> put(poll, counts.toMutableMap()) } }
    }
    /** Poll or picture-poll id to voter to the answers that voter chose. */
    val pollVoters: MutableMap<String, MutableMap<String, List<String>>> = HashMap()
    /** The mistake reports received (POST_SEND_MISTAKE), each as its fields. */
    val mistakes: MutableList<Map<String, String>> = ArrayList()
    /** Login (loginKey) to the one-time code last sent to it (registration, resend, password restore). */
    val codes: MutableMap<String, String> = HashMap()
    /** What the support and feedback forms sent, in order. */
    val feedback: MutableList<Feedback> = ArrayList()
    /** Comment id to voter (user id) to that user's vote (+1 or -1). */
    val commentVotes: MutableMap<Long, MutableMap<Long, Int>> = HashMap()
    /** User id to the answers to their comments that they have read (DELETE_NEW_ANSWERS). */
    val readAnswers: MutableMap<Long, MutableSet<Long>> =
        seed.readAnswers.entries.associateTo(HashMap()) { it.key.toLong() to it.value.toMutableSet() }

    fun news(id: Long): News? = seed.news.firstOrNull { it.id == id }

    fun user(id: Long): User? = users.firstOrNull { it.id == id }

    /** The user an X-App-Auth token belongs to, or null for an unknown or empty token. */
    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.let { user(it) }

    fun userByLogin(login: String): User? =
        users.firstOrNull { loginKey(it.login) == loginKey(login) || it.email.equals(login, ignoreCase = true) }

    /** An e-mail login in lower case, a phone login as its digits (+7 913 000-11-22 is 79130001122). */
    fun loginKey(login: String): String = if ('@' in login) login.trim().lowercase() else login.filter { it.isDigit() }

    /** Whether an X-App-Session token ("1:" + key + md5, TokenFactory) names a key GET_SESSION gave. */
    fun isSession(token: String?): Boolean =
        token != null && token.startsWith("1:") && token.length > 34 && token.substring(2, token.length - 32) in sessions

    /** A new six-digit code for [login], replacing the one sent before. */
    fun newCode(login: String): String =
        (100000 + java.util.Random().nextInt(900000)).toString().also { codes[loginKey(login)] = it }

    /** True when [code] is the code sent to [login]; the code is then used up. */
    fun useCode(login: String, code: String): Boolean =
        code.isNotEmpty() && codes[loginKey(login)] == code && codes.remove(loginKey(login)) != null

    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    fun nextCommentId(): Long = (comments.maxOfOrNull { it.id } ?: 0L) + 1

    /** The record's page on the site: https://<site>/text/<rubric path>/yyyy/mm/dd/<id>/ */
    fun recordUrl(news: News): String {
        val rubric = seed.rubrics.firstOrNull { it.id == news.rubrics.firstOrNull() }?.path ?: "news"
        val day = news.publishAt.take(10).replace("-", "/")
        return "${seed.site}/text/$rubric/$day/${news.id}/"
    }

    companion object {
        private const val RESOURCE = "/backend/seed.json"

        /** Reads the seed from [path], or from the class path when no path is given. */
        fun load(path: String? = null): BackendState {
            val reader = if (path != null) File(path).reader(Charsets.UTF_8)
            else InputStreamReader(
                BackendState::class.java.getResourceAsStream(RESOURCE) ?: error("seed not found: $RESOURCE"),
                Charsets.UTF_8
            )
            return reader.use { BackendState(Gson().fromJson(it, Seed::class.java)) }
        }
    }
}
