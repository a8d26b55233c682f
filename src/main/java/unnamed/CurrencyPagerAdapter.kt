/*
 * Pager adapter that inflates one page per currency and binds it through CurrencyView.
 * setCurrencies copies the new data into the adapter's own list and notifies the pager.
 * destroyItem removes the same view that instantiateItem added.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CurrencyPagerAdapter : PagerAdapter() {

    /**
     * setCurrencies clears and refills this list in place, so the list object itself is never
     * replaced.
     */
    val currencies = mutableListOf<Currency>()

    /**
     * instantiateItem returns the page view itself as the key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any) =
        view == obj

    override fun getCount() =
        currencies.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val currencyView = container.inflate(LayoutIds.view_currency) as ViewGroup
        CurrencyView(currencyView).bind(currencies[position])

        container.addView(currencyView)

        return currencyView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getItemPosition(obj: Any) =
        POSITION_NONE

    fun setCurrencies(currencies: List<Currency>) {
        with(this.currencies) {
            clear()
            addAll(currencies)
        }

        // getItemPosition returns POSITION_NONE, so already-created pages are rebuilt with the
        // new data.
        notifyDataSetChanged()
    }

}
