/*
 * Names the screens reported to analytics, each with a readable label for display or reporting.
 */
package unnamed

enum class AnalyticsScreen(val label: String) {

    DIGEST("Digest"),

    LIST("List"),

    DETAILS("Details"),

    FAVORITES("Favorites"),

    HISTORY("History"),

    FORECAST("Forecast"),

    WEATHER_WIDGET("Weather Widget"),

    EXCHANGE_OFFERS("Exchange Offers"),

    EXCHANGE_MAP("Exchange Map"),

    EXCHANGE_WIDGET("Exchange Widget"),

    COMMENTS_LIST("Comments List")

}
