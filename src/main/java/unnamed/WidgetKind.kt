/*
 * Two widget kinds, each paired with a fixed string exposed as widgetName.
 */
package unnamed

enum class WidgetKind(val widgetName: String) {
    DIGEST("widget-main"),
    DETAILS("widget-news")
}
