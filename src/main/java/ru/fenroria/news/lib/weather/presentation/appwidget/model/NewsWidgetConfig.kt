/*
 * Holds a widget's id, type, refresh rate and update-time flag. The settings screen edits a
 * mutable Builder, and each build produces a new immutable snapshot.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

data class NewsWidgetConfig(
    var id: Int = 0,
    val widgetType: NewsWidgetType,
    val refreshRate: Int,
    val isUpdateTimeVisible: Boolean = false,
) {
    class Builder(
        var id: Int = 0,
        var widgetType: NewsWidgetType,
        var refreshRate: Int = 0,
        var isUpdateTimeVisible: Boolean = false,
    ) {
        /**
         * Copies only the refresh rate and the update-time flag; id and widgetType keep the
         * builder's own values.
         */
        fun apply(config: NewsWidgetConfig): Builder {
            this.refreshRate = config.refreshRate
            this.isUpdateTimeVisible = config.isUpdateTimeVisible
            return this
        }

        fun build() = NewsWidgetConfig(
            this.id,
            this.widgetType,
            this.refreshRate,
            this.isUpdateTimeVisible
        )
    }
}
