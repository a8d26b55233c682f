/*
 * Base RecyclerView holder that listens for value changes from the shared fontController and
 * passes each value to subclasses through applyFontRatio. Subclasses call subscribeToFontRatio,
 * and clear disposes of that subscription.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable

abstract class FontAwareViewHolder (
        itemView: View,
        private val fontController: CurrencyChartView
) : RecyclerView.ViewHolder(itemView), Clearable {

    private var fontSubscription: Disposable? = null

    protected fun subscribeToFontRatio() {
        fontSubscription = fontController.observeValue { ratio ->
            applyFontRatio(ratio)
        }
        // Applies the current progress right away instead of waiting for the first change.
        applyFontRatio(fontController.getProgress())
        itemView.requestLayout()
    }

    override fun clear() {
        fontSubscription?.dispose()
    }

    protected abstract fun applyFontRatio(value: Float)
}
