package unnamed

/** The screen measures, as the widget renderers name them. */
typealias ScreenUtils = ru.fenroria.news.lib.core.ui.ScreenUtils
