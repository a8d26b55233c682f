package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/** The adapter-delegates manager, with the payload bind under the name BaseItemAdapter calls. */
open class DelegateManager<T : Any> : AdapterDelegatesManager<T>() {

    fun onBindViewHolderWithPayloads(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        onBindViewHolder(items, position, holder, payloads)
    }
}
