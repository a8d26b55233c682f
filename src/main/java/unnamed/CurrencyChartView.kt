package unnamed

import ru.fenroria.news.lib.core.entity.TextScale

/**
 * A chart view that shows a rate and reports a Float progress value.
 */
interface CurrencyChartView {
    fun showRate(rate: TextScale)
    fun observeValue(block: of0<Float>): ff0
    fun getProgress(): Float
    fun reset()
    fun clear()
}
