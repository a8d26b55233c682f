/*
 * Lists the widget sizes, and each constant supplies a layout resource, an update strategy built
 * for the requested position, and the NewsWidgetData wrapping a config and its news items. Callers
 * that hold only a NewsWidgetType, such as the type stored in NewsWidgetConfig, can pick layout
 * and update behaviour through these abstract methods without branching on the constant.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

import androidx.annotation.LayoutRes
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x1UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x2UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x3UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidgetUpdateStrategy

enum class NewsWidgetType {

    Widget4x1 {
        override fun getViewRes(): Int = R.layout.new_widget_4x1

        // Each call creates a new strategy object that carries the position it was asked for.
        override fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy =
            NewsWidget4x1UpdateStrategy(positionOfRequested)

        override fun createWidgetData(
            config: NewsWidgetConfig,
            newsDetailsWidgets: List<NewsDetailsWidget>
        ) = NewsWidgetData(config, newsDetailsWidgets)
    },
    Widget4x2 {
        override fun getViewRes(): Int = R.layout.new_widget_4x2

        override fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy =
            NewsWidget4x2UpdateStrategy(positionOfRequested)

        override fun createWidgetData(
            config: NewsWidgetConfig,
            newsDetailsWidgets: List<NewsDetailsWidget>
        ) = NewsWidgetData(config, newsDetailsWidgets)
    },
    Widget4x3 {
        override fun getViewRes(): Int = R.layout.news_widget_4x3

        override fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy =
            NewsWidget4x3UpdateStrategy(positionOfRequested)

        override fun createWidgetData(
            config: NewsWidgetConfig,
            newsDetailsWidgets: List<NewsDetailsWidget>
        ) = NewsWidgetData(config, newsDetailsWidgets)
    },

    /**
     * This constant and the next reuse Widget4x3's layout resource and its update strategy class.
     */
    Widget4x1FONTANKA {
        override fun getViewRes(): Int = R.layout.news_widget_4x3

        override fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy =
            NewsWidget4x3UpdateStrategy(positionOfRequested)

        override fun createWidgetData(
            config: NewsWidgetConfig,
            newsDetailsWidgets: List<NewsDetailsWidget>
        ) = NewsWidgetData(config, newsDetailsWidgets)
    },
    Widget4x2FONTANKA {
        override fun getViewRes(): Int = R.layout.news_widget_4x3

        override fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy =
            NewsWidget4x3UpdateStrategy(positionOfRequested)

        override fun createWidgetData(
            config: NewsWidgetConfig,
            newsDetailsWidgets: List<NewsDetailsWidget>
        ) = NewsWidgetData(config, newsDetailsWidgets)
    };

    @LayoutRes
    abstract fun getViewRes(): Int

    /**
     * positionOfRequested goes straight to the strategy constructor, and this enum does not check
     * its range.
     */
    abstract fun getUpdateStrategy(positionOfRequested: Int): NewsWidgetUpdateStrategy

    /**
     * All five constants build a plain NewsWidgetData from the given list, so data is non-null for
     * widgets created this way.
     */
    abstract fun createWidgetData(
        config: NewsWidgetConfig,
        newsDetailsWidgets: List<NewsDetailsWidget>
    ): NewsWidgetData
}
