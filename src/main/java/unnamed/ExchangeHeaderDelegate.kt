/*
 * Renders a CurrencyRates item in a mixed RecyclerView list as a swipeable currency pager with a
 * page indicator. When the user selects a page, the position and its currency go to
 * exchangeListListener.showItem. When exchangeStateController reports a selection, the pager moves
 * with pageChangeEnabled off, so the move is not sent back as a user selection. Each bind sets the
 * data, restores the controller's selected position and attaches the page listener, and recycle
 * detaches that listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.CirclePageIndicator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ExchangeHeaderDelegate(
    private val exchangeListListener: ContentView,
    private val exchangeStateController: FilterOffersController
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ExchangeHeaderViewHolder(ViewUtils.inflate(parent, LayoutRes.list_exchange_header))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims only positions holding a CurrencyRates, which onBindViewHolder depends on when it
        // casts the item.
        return items[position] is CurrencyRates
    }

    /**
     * The holder cast depends on onCreateViewHolder always creating an ExchangeHeaderViewHolder,
     * and the item cast depends on isForViewType having matched.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ExchangeHeaderViewHolder).bindCurrencies(items[position] as CurrencyRates)
    }

    /**
     * Inner, so the holder can reach the delegate's listener and controller.
     */
    private inner class ExchangeHeaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), Recyclable {

        val currenciesPager: ViewPagerFixed = itemView.findViewById(IdRes.currenciesPager)
        private val circlePageIndicator: CirclePageIndicator = itemView.findViewById(IdRes.circlePageIndicator)
        /**
         * One adapter per holder, kept across binds; each bind only replaces its currency list.
         */
        private val currencyAdapter = CurrencyPagerAdapter()
        // Suppresses listener callbacks while the page is changed programmatically
        var pageChangeEnabled: Boolean = false

        /**
         * Only onPageSelected does any work; the currency is read from the pager's adapter at the
         * selected index.
         */
        private val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (pageChangeEnabled) {
                    exchangeListListener.showItem(
                        position, (currenciesPager.adapter as CurrencyPagerAdapter).currencies[position]
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

        init {
            currenciesPager.adapter = currencyAdapter
            circlePageIndicator.setViewPager(currenciesPager)
            // Keeps one page on each side of the current page alive.
            currenciesPager.offscreenPageLimit = 1
            // Page selections are not reported until bindCurrencies attaches the listener; init
            // never adds it.
            pageChangeEnabled = true
        }

        /**
         * Only the pager listener is removed; the controller keeps the PositionListener passed by
         * the last bind.
         */
        override fun recycle() {
            currenciesPager.removeOnPageChangeListener(pageChangeListener)
        }

        /**
         * Order matters: the data is set first so the restored index exists. For example, if the
         * controller's selected position is 2, the pager jumps to page 2 with reporting off, so
         * restoring the position never calls showItem.
         */
        fun bindCurrencies(currencies: CurrencyRates) {
            currencyAdapter.setCurrencies(currencies.currencies)
            pageChangeEnabled = false
            currenciesPager.currentItem = exchangeStateController.getSelectedPosition()
            pageChangeEnabled = true
            // The listener is re-registered on each bind, replacing any earlier copy, and removed in recycle.
            currenciesPager.removeOnPageChangeListener(pageChangeListener)
            currenciesPager.addOnPageChangeListener(pageChangeListener)
            // Every bind gives the controller a new listener that moves this holder's pager
            // without reporting the move.
            exchangeStateController.setListener(object : FilterOffersController.PositionListener {
                override fun onSelected(position: Int) {
                    pageChangeEnabled = false
                    currenciesPager.currentItem = position
                    pageChangeEnabled = true
                }
            })
            // Posted, so the layout request runs after the current pass and the header is measured
            // again with its new pages.
            itemView.post {
                itemView.requestLayout()
            }
        }
    }
}
