/*
 * Exchange path of the back-end stand-in (see BackendServer.kt): ExchangeApi's fixed
 * /service/api/exchange/?action=...&v=3, in the shapes of lib/exchange/data/provider (CitiesResponse,
 * ExchangeResponse, OffersResponse). ActualDate is in seconds (OfferDateAdapter multiplies it by 1000).
 */
package backend

import java.text.SimpleDateFormat
import java.util.Locale

class ExchangeHandlers(private val s: BackendState) {

    private val exchange get() = s.seed.exchange

    /** Days in the JVM's zone, the one the app (on the same machine) formats and shows them in. */
    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** The requested Date as yyyy-MM-dd (it may come as yyyy-MM-dd or dd.MM.yyyy), today when absent. */
    private fun requestedDay(c: Call): String {
        val date = c.param("Date").orEmpty()
        val dotted = Regex("(\\d{2})\\.(\\d{2})\\.(\\d{4})").matchEntire(date)
        return when {
            dotted != null -> dotted.destructured.let { (d, m, y) -> "$y-$m-$d" }
            Regex("\\d{4}-\\d{2}-\\d{2}").matches(date) -> date
            else -> isoFormat().format(System.currentTimeMillis())
        }
    }

    private fun seconds(day: String): Long = runCatching { isoFormat().parse(day)!!.time / 1000 }.getOrDefault(0L)

    fun exchange(c: Call): Reply = when (c.param("action")) {
        "Cities" -> cities(c)
        "CBRFByDate_Currency" -> rates(exchange.currencies, requestedDay(c))
        "CBRFByDate_Metal" -> rates(exchange.metals, requestedDay(c))
        "OffersByDate" -> offers(c)
        else -> failure(400, "unknown action: ${c.param("action")}")
    }

    /** Action Cities: the exchange cities of the Region. */
    private fun cities(c: Call): Reply {
        val region = c.param("Region")?.toIntOrNull()
        return json(mapOf(
            "ActualDate" to System.currentTimeMillis() / 1000,
            "Cities" to exchange.cities.filter { region == null || it.region == region }
                .map { mapOf("City" to it.city, "Code" to it.code, "Default" to it.default) }
        ))
    }

    /**
     * Actions CBRFByDate_Currency / CBRFByDate_Metal: each rate as of the latest quoted day up to
     * the requested one, with its change against the quoted day before (Abs, Relative in percent).
     */
    private fun rates(rates: List<Rate>, day: String): Reply {
        var actual = ""
        val list = rates.mapNotNull { rate ->
            val days = rate.rates.keys.filter { it <= day }.sorted()
            val last = days.lastOrNull() ?: return@mapNotNull null
            if (last > actual) actual = last
            val cost = rate.rates.getValue(last)
            val previous = days.dropLast(1).lastOrNull()?.let { rate.rates.getValue(it) } ?: cost
            val abs = Math.round((cost - previous) * 100) / 100.0
            mapOf("Valuta" to rate.valuta, "Name" to rate.name, "Count" to rate.count, "Cost" to cost, "Abs" to abs,
                "Relative" to if (previous == 0.0) 0.0 else Math.round(abs / previous * 10000) / 100.0)
        }
        return json(mapOf("ActualDate" to seconds(actual), "Exchange" to list))
    }

    /**
     * Action OffersByDate: the bank offices of the CityCode with their buy and sell prices, as of
     * the latest day up to the requested one that the city's offices quoted.
     */
    private fun offers(c: Call): Reply {
        val code = c.param("CityCode").orEmpty()
        val day = requestedDay(c)
        val offers = exchange.offers.filter { it.city == code }
        val actual = offers.map { it.date.ifEmpty { day } }.filter { it <= day }.maxOrNull() ?: day
        fun prices(list: List<BankRate>) = list.map { mapOf("Valuta" to it.valuta, "Buy" to it.buy, "Sell" to it.sell) }
        return json(mapOf(
            "ActualDate" to seconds(actual),
            "Offers" to offers.map {
                mapOf("BankName" to it.bankName, "Street" to it.street, "House" to it.house, "WorkHours" to it.workHours,
                    "MapX" to it.mapX, "MapY" to it.mapY, "SpanX" to it.spanX, "SpanY" to it.spanY, "Phones" to it.phones,
                    "Currency" to prices(it.currency), "Metals" to prices(it.metals))
            }
        ))
    }
}
