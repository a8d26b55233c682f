/*
 * Stores the text scale in preferences and publishes each change on a shared state holder. Each
 * step moves the scale by one level among SMALL, STANDARD and BIG. A change is saved first and
 * then published as a FloatValue. Observers receive only those float values.
 */
package unnamed

import ru.fenroria.news.lib.config.data.storage.AppPreferences
import ru.fenroria.news.lib.core.entity.TextScale
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FontSizeManager(private val eventBus: StateHolder,
                      private val preferencesStorage: AppPreferences) : CurrencyChartView {

    /**
     * Steps down one level: BIG becomes STANDARD and STANDARD becomes SMALL. SMALL, or any other
     * stored value, matches nothing, so nothing changes.
     */
    override fun clear() {
        when (getProgress()) {
            TextScale.BIG.scale -> TextScale.STANDARD
            TextScale.STANDARD.scale -> TextScale.SMALL
            else -> null
        }?.let(this::showRate)
    }

    /**
     * The value is saved before it is published, so a subscriber that reads preferences on the
     * event sees the new scale.
     */
    override fun showRate(fontSize: TextScale) {
        preferencesStorage.setFontSize(fontSize.scale.toString())
        eventBus.setState(FloatValue(fontSize.scale))
    }

    /**
     * An empty stored string counts as STANDARD. Any other string goes through toFloat, which
     * throws NumberFormatException on non-numeric text.
     */
    override fun getProgress(): Float {
        val s: String = preferencesStorage.getFontSize()
        return if (s.isNotEmpty())
            s.toFloat()
        else TextScale.STANDARD.scale
    }

    /**
     * Mirror of clear: SMALL becomes STANDARD and STANDARD becomes BIG, while BIG stays as it is.
     */
    override fun reset() {
        when (getProgress()) {
            TextScale.SMALL.scale -> TextScale.STANDARD
            TextScale.STANDARD.scale -> TextScale.BIG
            else -> null
        }?.let(this::showRate)
    }

    /**
     * Other event types on the shared holder are filtered out, so the consumer only ever gets
     * scale values.
     */
    override fun observeValue(consumer: Consumer<Float>): Disposable {
        return eventBus.states
                .filter({ event -> isFontSizeEvent(event) })
                .map({ event -> mapFontSizeEvent(event) })
                .subscribe(consumer)
    }

    private fun isFontSizeEvent(event: Event): Boolean {
        return event is FloatValue
    }

    private fun mapFontSizeEvent(event: Event): Float {
        return (event as FloatValue).value
    }
}
