package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import ru.fenroria.news.lib.core.entity.TextScale

/**
 * The text size of the article rows (the details delegates' fontController): the rows follow the
 * scale it holds, and a change reaches every row that observes it.
 */
class TextScaleController(initial: TextScale = TextScale.STANDARD) : CurrencyChartView {

    private val scale = BehaviorSubject.createDefault(initial.scale)

    override fun showRate(rate: TextScale) = scale.onNext(rate.scale)

    override fun observeValue(block: Consumer<Float>): Disposable = scale.subscribe(block)

    override fun getProgress(): Float = scale.value ?: TextScale.STANDARD.scale

    override fun reset() = scale.onNext(TextScale.STANDARD.scale)

    override fun clear() = reset()
}
