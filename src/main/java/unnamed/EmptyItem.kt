/*
 * Claims rows that hold a CityHintModel and shows each as an EmptyStateView at the list's full
 * width, binding the model through EmptyStateViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/** Shows a CityHintModel row as an EmptyStateView. */
class EmptyItem : AdapterDelegate<List<Any>>() {

    /**
     * Matches by type alone, so every CityHintModel in the list is shown by this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CityHintModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EmptyStateViewHolder(EmptyStateView(parent.context).apply {
            // The view is built in code rather than inflated, so it has no layout params until
            // they are set here.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    /**
     * The casts rely on isForViewType having matched this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as EmptyStateViewHolder).bind(items[position] as CityHintModel)
    }
}
