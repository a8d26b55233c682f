/*
 * Draws a row of up to three digest views (weather, currency and traffic) from a ContentBundle,
 * either bare or wrapped in a SectionItem. The holder shows each view only when its bundle slot is
 * non-null. Each view is wired to its own callback on the shared click listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestCurrencyView
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestTrafficView
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestWeatherView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WidgetsSectionDelegate(private val clickListener: SectionClickListener) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WidgetsViewHolder(ViewUtils.inflate(parent, LayoutIds.section_widgets))
    }

    /**
     * Same precedence as a plain && then ||: this matches a wrapped ContentBundle or a bare one.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SectionItem && (items[position] as SectionItem).item is ContentBundle ||
                items[position] is ContentBundle
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as WidgetsViewHolder

        val item = items[position]
        val widgetsItem = if (item is SectionItem) {
            val sectionItem = item as SectionItem
            val v = sectionItem.item as ContentBundle
            // Section layout is applied only to wrapped bundles.
            sectionItem.getSectionLayoutParams().decorate(viewHolder.itemView)
            v
        } else {
            item as ContentBundle
        }

        viewHolder.bind(widgetsItem)
    }


    /**
     * Declared inner so the click lambdas can reach the delegate's clickListener.
     */
    private inner class WidgetsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val weatherView: DigestWeatherView
        private val currencyView: DigestCurrencyView
        private val trafficView: DigestTrafficView
        private val trafficDivider: View
        private val currencyDivider: View

        init {
            weatherView = itemView.findViewById(R.id.weatherDigest)
            currencyView = itemView.findViewById(R.id.currencyDigest)
            trafficView = itemView.findViewById(R.id.trafficDigest)
            trafficDivider = itemView.findViewById(R.id.trafficDivider)
            currencyDivider = itemView.findViewById(R.id.currencyDivider)
        }

        fun bind(widgetsSectionItem: ContentBundle) {

            // Visibility is set on every bind, so a recycled holder shows again any view that an
            // earlier bundle hid. Dividers follow their views: tertiary drives the traffic divider
            // and secondary the currency divider, while weather has none.
            ViewUtils.setVisible(weatherView, widgetsSectionItem.primary != null)
            ViewUtils.setVisible(trafficView, widgetsSectionItem.tertiary != null)
            ViewUtils.setVisible(trafficDivider, widgetsSectionItem.tertiary != null)
            ViewUtils.setVisible(currencyView, widgetsSectionItem.secondary != null)
            ViewUtils.setVisible(currencyDivider, widgetsSectionItem.secondary != null)

            // The primary slot feeds the weather view, and a tap calls onMoreClicked.
            widgetsSectionItem.primary?.let { weather ->
                weatherView.bind(weather, { clickListener.onMoreClicked() })
            }

            widgetsSectionItem.tertiary?.let { traffic ->
                trafficView.bind(traffic, {
                    // A traffic digest with an empty url ignores taps.
                    if (traffic.url.isNotEmpty()) {
                        clickListener.onSectionTitleClicked(traffic.url)
                    }
                })
            }

            // The secondary slot feeds the currency view, and a tap calls onRetryClicked.
            widgetsSectionItem.secondary?.let { currency ->
                currencyView.bind(currency, { clickListener.onRetryClicked() })
            }
        }
    }
}
