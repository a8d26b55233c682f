/*
 * Renders Offer items in a RecyclerView as expandable rows showing a bank name with formatted buy
 * and sell prices. Expansion state lives in the controller, keyed by bank name plus street, so it
 * survives view recycling. Each bind reads that state and either expands the row, inflating a
 * detail stub lazily, or collapses it. Tapping a row toggles the key in the controller and
 * reapplies the state. Detail buttons and the trade-side backgrounds forward their actions to the
 * listener, and the highlighted side is read from the controller on every bind.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate that claims only Offer items in a mixed list and binds them through OfferViewHolder.
 */
class ExchangeOfferAdapter(
        private val exchangeStateController: FilterOffersController,
        private val exchangeListListener: ContentView
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OfferViewHolder(parent.inflate(LayoutIds.list_offer))
    }

    /**
     * The detail views stay null until the first expand inflates the stub; after that they are
     * looked up again on every expand.
     */
    private inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var expandedStub: ViewStub? = null
        private var expandedLayout: ConstraintLayout? = null
        private var addressView: TextView? = null
        private var hoursTitleView: TextView? = null
        private var workingHoursView: TextView? = null
        private var phoneButton: ImageView? = null
        private var locationButton: ImageView? = null
        private var shareButton: ImageView? = null
        private val bankName: TextView = itemView.findViewById(IdRes.bankName)
        private val buyPrice: TextView = itemView.findViewById(IdRes.buyPrice)
        private val sellPrice: TextView = itemView.findViewById(IdRes.sellPrice)
        private val icon: ImageView = itemView.findViewById(IdRes.icon)
        private val buyBackground: View = itemView.findViewById(IdRes.buyBackground)
        private val sellBackground: View = itemView.findViewById(IdRes.sellBackground)

        private fun collapse() {
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.itemView.context, IconRes.ic_expand_more_black_36dp))
            // Hides the details only if they were ever inflated; a row that was never expanded has
            // nothing to hide.
            this.expandedLayout?.let { setVisible(it, false) }
        }

        /**
         * Shows the offer details, inflating the details stub on first use.
         */
        private fun expand(offer: Offer) {
            icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, IconRes.ic_expand_less_black_36dp))
            // On first expansion, inflating the stub replaces it with the detail layout, which is
            // already visible; later expansions just show the inflated layout again.
            if (expandedLayout == null) {
                expandedStub = itemView.findViewById(IdRes.expandedStub)
                expandedStub?.inflate()
            } else expandedLayout?.let { setVisible(it, true) }
            // These lookups must follow inflation because the detail views are not in the
            // hierarchy until the stub has been inflated.
            expandedLayout = itemView.findViewById(IdRes.expandedOffer)
            addressView = itemView.findViewById(IdRes.address)
            hoursTitleView = itemView.findViewById(IdRes.hoursTitle)
            workingHoursView = itemView.findViewById(IdRes.workingHours)
            phoneButton = itemView.findViewById(IdRes.phoneButton)
            locationButton = itemView.findViewById(IdRes.locationButton)
            shareButton = itemView.findViewById(IdRes.shareButton)
            if (offer.bank.street.length > 0) {
                addressView?.let { setVisible(it, true) }
                addressView?.setText(itemView.context.getString(StringRes.bank_address, offer.bank.street, offer.bank.house))
            } else {
                addressView?.let { setVisible(it, false) }
            }
            if (offer.bank.workingHours.length > 0) {
                hoursTitleView?.let { setVisible(it, true) }
                workingHoursView?.let { setVisible(it, true) }
                // Turns tags like <br/> or <br /> into newlines, because the hours are shown as
                // plain text.
                var str: String = offer.bank.workingHours.replace("<br.*?/>".toRegex(), "\n")
                workingHoursView?.setText(str)
            } else {
                hoursTitleView?.let { setVisible(it, false) }
                workingHoursView?.let { setVisible(it, false) }
            }
            if ((offer.bank.phones.isEmpty())) {
                phoneButton?.let { setVisible(it, false) }
            } else {
                phoneButton?.let { setVisible(it, true) }
                // Listeners are reassigned on every expand so that a recycled holder acts on the
                // offer it is currently bound to.
                phoneButton?.setOnClickListener(OnClickListener({ exchangeListListener.showTags(offer.bank.phones) }))
            }
            if (offer.bank.location.isEmpty) {
                locationButton?.let { setVisible(it, false) }
            } else {
                locationButton?.let { setVisible(it, true) }
                locationButton?.setOnClickListener(OnClickListener({ exchangeListListener.showArticle(offer) }))
            }
            // The share button's visibility is never toggled; its text is built from the offer at
            // click time.
            shareButton?.setOnClickListener(OnClickListener({
                exchangeListListener.showMessage(buildShareText(offer)) }))
        }

        private fun updateExpansion(offer: Offer) {
            // Reads the state from the controller rather than from holder fields, so a recycled
            // holder shows the state of its current offer.
            if (exchangeStateController.isOfferChecked(this.offerKey(offer)))
                this.expand(offer)
            else
                this.collapse()
        }

        /**
         * Phones ["111", "222"] join to "111, 222". The order is: name, blank line, street and
         * house, optional hours, optional phones, then a blank line before the buy and sell
         * prices.
         */
        private fun buildShareText(offer: Offer): String {
            val sb: StringBuilder = StringBuilder()
            var str: String = offer.bank.phones.joinToString(", ")
            sb.append(offer.bank.name).append("\n\n")
                    .append(offer.bank.street).append(" д. ").append(offer.bank.house).append("\n")
            if (offer.bank.workingHours.isNotEmpty())
                sb.append(offer.bank.workingHours).append("\n")
            if ((str.isNotEmpty())) sb.append(str).append("\n")
            sb.append("\nПокупка: ").append(offer.buyPrice).append(" Продажа: ").append(offer.sellPrice)
            return sb.toString()
        }

        /**
         * Expansion state is stored under this key, so offers with the same bank name and street
         * expand and collapse together.
         */
        private fun offerKey(offer: Offer): String {
            return offer.bank.name + offer.bank.street
        }

        /**
         * Highlights the selected trade side and lets the other side be picked.
         */
        private fun updateTradeHighlight() {
            // The active side gets no click listener; tapping the other side asks the listener to
            // switch to it.
            if (exchangeStateController.getTradeType() === OrderSide.BUY) {
                this.buyBackground.setBackgroundColor(ContextCompat.getColor(this.itemView.context, ColorRes.colorAccent))
                this.sellBackground.setBackgroundColor(ContextCompat.getColor(this.itemView.context,
                        android.R.color.transparent))
                this.buyBackground.setOnClickListener(null)
                this.sellBackground.setOnClickListener(OnClickListener({
                    exchangeListListener.showPoll(OrderSide.SELL) }))
            } else {
                this.buyBackground.setBackgroundColor(ContextCompat.getColor(this.itemView.context,
                        android.R.color.transparent))
                this.sellBackground.setBackgroundColor(ContextCompat.getColor(this.itemView.context, ColorRes.colorAccent))
                this.sellBackground.setOnClickListener(null)
                this.buyBackground.setOnClickListener(OnClickListener({ exchangeListListener.showPoll(OrderSide.BUY) }))
            }
        }

        fun bind(offer: Offer) {
            this.bankName.setText(offer.bank.name)
            // The pattern always gives two fraction digits, so 72.5 shows as 72.50, with the
            // separator taken from the default locale.
            val formatter: DecimalFormat = DecimalFormat("0.00")
            this.buyPrice.setText(formatter.format(offer.buyPrice))
            if (offer.isBestBuy)
                // Colors are reset in the else branches because a recycled holder may still carry
                // the best-price color from an earlier offer.
                this.buyPrice.setTextColor(ContextCompat.getColor(this.itemView.context, ColorRes.positive_color))
            else
                this.buyPrice.setTextColor(ContextCompat.getColor(this.itemView.context, ColorRes.text_color))
            this.sellPrice.setText(formatter.format(offer.sellPrice))
            if (offer.isBestSell)
                this.sellPrice.setTextColor(ContextCompat.getColor(this.itemView.context, ColorRes.negative_color))
            else
                this.sellPrice.setTextColor(ContextCompat.getColor(this.itemView.context, ColorRes.text_color))
            this.updateExpansion(offer)
            // Tints the expand/collapse icon with the divider color, whichever drawable was just
            // set.
            this.icon.setColorFilter(ContextCompat.getColor(this.itemView.context, ColorRes.divider_color),
                    PorterDuff.Mode.SRC_IN)
            this.updateTradeHighlight()
            // Toggles the stored state first and then rereads it, so the visible expansion always
            // follows the controller.
            this.itemView.setOnClickListener(OnClickListener({
                exchangeStateController.toggleOffer(this.offerKey(offer))
                this.updateExpansion(offer) }))
        }
    }

    /**
     * Claims only positions that hold an Offer, leaving every other item to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val result: Boolean = (items[position] is Offer)
        return result
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Relies on isForViewType having matched an Offer at this position. Payloads are ignored,
        // so every bind redraws the whole row.
        var offer: Offer = items[position] as Offer
        (holder as OfferViewHolder).bind(offer)
    }
}
