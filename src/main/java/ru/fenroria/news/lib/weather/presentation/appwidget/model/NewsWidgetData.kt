/*
 * Pairs a widget config with its news items; data stays null when no list is supplied.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

open class NewsWidgetData(
    val config: NewsWidgetConfig,
    val data: List<NewsDetailsWidget>? = null
) {

    companion object {
        /**
         * Returns a placeholder news item, not a NewsWidgetData: id 0, blank text and zero counts.
         */
        fun empty() = NewsDetailsWidget(
            id = 0,
            title = "",
            viewsCount = 0L,
            commentsCount = 0L,
            imageUrl = ""
        )
    }
}
