package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An office's buy and sell price of one currency (by code). isBestBuy and isBestSell mark the best
 * prices among the offers shown.
 */
@Parcelize
class Offer(
    val bankOffice: BankOffice,
    val currency: String,
    val buyPrice: Double,
    val sellPrice: Double,
    val buyChange: Double = 0.0,
    val sellChange: Double = 0.0
) : Parcelable {
    @IgnoredOnParcel
    var isBestBuy: Boolean = false
    @IgnoredOnParcel
    var isBestSell: Boolean = false

    val bank: BankOffice get() = bankOffice
    val office: BankOffice get() = bankOffice
    val buyRate: Double get() = buyPrice
    val sellRate: Double get() = sellPrice
    val currencyCode: String get() = currency

    companion object {
        /** An offer of no office, shown when a marker has no offer. */
        fun empty() = Offer(BankOffice("", "", "", "", Coordinates(0.0, 0.0, 0.0, 0.0), emptyList()), "", 0.0, 0.0)
    }
}
