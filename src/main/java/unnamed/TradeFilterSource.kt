/*
 * Offers BUY and SELL trade-type items, rebuilt on each read, and passes the selected side to the
 * FilterController.
 */
package unnamed

import android.content.Context

class TradeFilterSource(private val filterController: FilterController) : ItemProvider {

    override val items: List<Any>
        get() {
            return listOf(
                TradeTypeHolder(OrderSide.BUY),
                TradeTypeHolder(OrderSide.SELL)
            )
        }

    override fun getLabel(context: Context): String {
        return context.getString(StringRes.bottom_sheet_trade_title)
    }

    override fun select(data: Any) {
        // valueOf throws unless data is a String naming an OrderSide constant.
        val whichSide = OrderSide.valueOf(data as String)
        filterController.selectTradeType(whichSide)
    }
}
