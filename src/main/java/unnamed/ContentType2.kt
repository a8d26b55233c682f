/*
 * Lists three content kinds: news, weather and exchange.
 */
package unnamed

enum class ContentType2 {
    news, weather, exchange
}
