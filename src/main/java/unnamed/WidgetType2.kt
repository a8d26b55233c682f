/*
 * Lists three widget kinds: digest, weather and profile.
 */
package unnamed

enum class WidgetType2 {
    DIGEST,
    WEATHER,
    PROFILE
}
