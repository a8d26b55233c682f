/*
 * Renders AutoItem entries inside a mixed-type RecyclerView list through the AdapterDelegates
 * library. The adapter asks isForViewType for each position, inflates list_auto_item in
 * onCreateViewHolder, then bind fills title, info and price strings from resources, loads the
 * photo with Coil, and installs a click handler. The same listener and WidgetKind passed to the
 * delegate are handed to every holder, so clicks from one list always report the same place.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import java.text.DecimalFormat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AutoItemAdapterDelegate(
    private val onWidgetClickListener: LinkSelectionListener,
    private val place: WidgetKind
) : AdapterDelegate<List<Any>>() {

    class AutoItemViewHolder(
        itemView: View,
        val onWidgetClickListener: LinkSelectionListener,
        val place: WidgetKind
    ) : RecyclerView.ViewHolder(itemView) {

        private val photo: ImageView = itemView.findViewById(R.id.mainPhoto)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val info: TextView = itemView.findViewById(R.id.info)
        private val price: TextView = itemView.findViewById(R.id.price)
        /**
         * The pattern groups thousands and keeps up to three fraction digits, so 1234567.5 prints
         * as 1,234,567.5, with separators taken from the default locale.
         */
        private val priceFormat = DecimalFormat(PRICE_FORMAT)

        private fun loadPhoto(url: String) {
            val uri = Uri.parse(url)

            photo.load(uri) {
                scale(Scale.FILL)

                transformations(RoundedCornersTransformation())
            }

        }

        fun bind(autoItem: AutoItem) {
            title.text = itemView.context.getString(
                R.string.auto_item_title,
                autoItem.make,
                autoItem.model
            )

            // A mileage of zero selects the shorter string without mileage.
            info.text = if (autoItem.mileage != 0) {
                itemView.context.getString(
                    R.string.auto_item_info_full,
                    autoItem.details,
                    autoItem.year,
                    autoItem.mileage
                )
            } else {
                itemView.context.getString(
                    R.string.auto_item_info,
                    autoItem.details,
                    autoItem.year
                )
            }

            price.text = itemView.context.getString(
                R.string.auto_item_price,
                priceFormat.format(autoItem.price)
            )

            loadPhoto(autoItem.photoUrl)

            itemView.setOnClickListener {
                // The url's ##place## marker is replaced with the widget name, so a url ending in
                // from=##place## reports which widget was tapped.
                val url = autoItem.url.replace("##place##", place.widgetName)
                onWidgetClickListener.onLinkSelected(url)
            }
        }



    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is AutoItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AutoItemViewHolder(parent.inflate(R.layout.list_auto_item), onWidgetClickListener, place)
    }

    /**
     * The cast to AutoItem holds only because isForViewType claimed this position for AutoItem.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as AutoItemViewHolder).bind(items[position] as AutoItem)
    }

    companion object {
        private const val PRICE_FORMAT = "###,###.###"
    }
}
