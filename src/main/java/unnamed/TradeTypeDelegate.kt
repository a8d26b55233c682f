/*
 * Adapter delegate that renders TradeTypeHolder items as simple rows labelled buy or sell. It
 * hides the divider line on the first row and reports each click as the trade type's string form.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TradeTypeDelegate(private val onClickListener: (Any) -> Unit) : AdapterDelegate<List<Any>>() {
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is TradeTypeHolder
	}

	override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
		(holder as TradeTypeViewHolder).bind(items[position] as TradeTypeHolder)

		updateLineVisibility(position, holder)
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return TradeTypeViewHolder(parent.inflate(R.layout.bottom_sheet_simple_item))
	}

	private fun updateLineVisibility(position: Int, holder: TradeTypeViewHolder) {
		// Both branches are needed because holders are recycled. A holder that was hidden at
		// position 0 must be shown again when it is reused further down the list.
		if (position == 0) {
			ViewUtils.hide(holder.lineView)
		} else {
			ViewUtils.show(holder.lineView)
		}
	}

	private inner class TradeTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val titleView: TextView = itemView.findViewById(R.id.title)
		val lineView: View = itemView.findViewById(R.id.viewLine)

		fun bind(tradeTypeItem: TradeTypeHolder) {
			// Only BUY gets the buy label; every other OrderSide value is shown as sell.
			titleView.text = if (tradeTypeItem.tradeType == OrderSide.BUY) itemView.resources.getString(R.string.buy)
			else itemView.resources.getString(R.string.sell)

			// The listener is set again on every bind, so a recycled row reports the item it
			// currently shows.
			itemView.setOnClickListener { onTradeTypeClick(tradeTypeItem, it) }
		}

		private fun onTradeTypeClick(tradeTypeItem: TradeTypeHolder, view: View) {
			// The callback receives tradeType.toString(), not the holder itself.
			onClickListener(tradeTypeItem.tradeType.toString())
		}

	}

}
