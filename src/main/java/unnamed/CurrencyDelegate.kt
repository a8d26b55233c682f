/*
 * Adapter delegate that renders each Currency item as a check box and sends toggles to
 * FilterController. onBindViewHolder sets the label and the checked state from the controller,
 * then listens for changes. Checking a box selects the code. Unchecking asks the controller to
 * deselect, and the box is re-checked if the controller returns false. The selection lives only in
 * FilterController, so a rebound row always reflects it.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * A currency of the filter list with a check box: a checked currency shows among the rates. The
 * last checked one cannot be unchecked.
 */
class CurrencyDelegate(private val filterController: FilterController) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only Currency items; rows of any other type are left to the other delegates of the
     * same adapter.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Currency

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(LayoutRes.filter_list_currency)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val currency = items[position] as Currency
        val checkBox = holder.itemView.findViewById<CheckBox>(IdRes.checkBox)
        // Detaching first matters for recycled rows: otherwise setting isChecked below would fire
        // the listener left from the previous binding and change that other currency's selection.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = holder.itemView.resources.getString(StringRes.plain_currency_text, currency.code, currency.name)
        checkBox.isChecked = filterController.isCodeSelected(currency.code)
        // The listener captures this row's currency.code, so a later rebind must replace it; the
        // null assignment above does that.
        checkBox.setOnCheckedChangeListener { button, checked ->
            if (checked) filterController.selectCode(currency.code)
            else if (!filterController.deselectCode(currency.code)) button.isChecked = true
        }
    }
}
