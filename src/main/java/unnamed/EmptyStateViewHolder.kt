/*
 * Binds a CityHintModel to an EmptyStateView. It shows loading, an action state with image and
 * button, or plain text, chosen in that order of priority.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

class EmptyStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun showPlainState(model: CityHintModel) {
        (itemView as EmptyStateView).setViewData(model.textRes)
    }

    private fun showActionState(model: CityHintModel) {
        (itemView as EmptyStateView).setViewData(model.imageRes, model.textRes, model.buttonTextRes, model.buttonClickListener!!)
    }

    fun bind(emptyState: CityHintModel) {
        // Any other item view is left untouched, which keeps the casts below from failing.
        if (itemView !is EmptyStateView)
            return
        // Loading wins over everything. The action state needs all three resources to be non-zero
        // and a listener. If textRes is 0 and nothing is loading, the view is not updated at all.
        when {
            emptyState.isLoading -> (itemView as EmptyStateView).showLoading(true)

            emptyState.textRes != 0 && emptyState.imageRes != 0 && emptyState.buttonTextRes != 0 && emptyState.buttonClickListener != null -> showActionState(
                emptyState)

            emptyState.textRes != 0 -> showPlainState(emptyState)
        }
    }
}
