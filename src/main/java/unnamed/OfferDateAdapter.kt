/*
 * Shows a list row with a formatted date for a header item, as one delegate of a multi-type list
 * adapter. isForViewType claims the positions that hold a CityHeaderItem. onCreateViewHolder
 * inflates the date layout, and onBindViewHolder hands that item to the holder.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OfferDateAdapter : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CityHeaderItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Throws if the holder was not created by this delegate's onCreateViewHolder.
        holder as OfferDateViewHolder
        // isForViewType routes only CityHeaderItem positions here, so this cast matches it.
        holder.bindOffer(items[position] as CityHeaderItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OfferDateViewHolder(parent.inflate(LayoutIds.list_offer_date))

    private inner class OfferDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateView: TextView = itemView.findViewById(IdRes.offersDate)

        fun bindOffer(offersDate: CityHeaderItem) {
            // The item's timestamp is multiplied by 1000 and formatted in dotted form.
            dateView.text = itemView.context.getString(
                StringRes.offers_date, DateImageUtils.formatDate(
                    offersDate.timestamp * 1000,
                    DateImageUtils.dottedDateFormat
                )
            )
        }
    }
}
