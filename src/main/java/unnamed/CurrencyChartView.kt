/*
 * Declares what a currency chart view offers its caller: show a rate, read and observe a Float
 * progress, and reset or clear the view.
 */
package unnamed

import ru.fenroria.news.lib.core.entity.TextScale
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface CurrencyChartView {
    fun showRate(rate: TextScale)
    fun observeValue(block: Consumer<Float>): Disposable
    fun getProgress(): Float
    fun reset()
    fun clear()
}
