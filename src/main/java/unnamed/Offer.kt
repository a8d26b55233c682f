package unnamed

/**
 * One bank office's buy and sell price for a currency or metal, with their changes; the best
 * offers of a list are marked by isBestBuy and isBestSell. The other properties are the names
 * the adapters, map and filters read them under.
 */
class Offer(
    val bankOffice: BankOffice,
    val currency: String,
    val buyPrice: Double,
    val sellPrice: Double,
    val buyChange: Double = 0.0,
    val sellChange: Double = 0.0
) {
    var isBestBuy: Boolean = false
    var isBestSell: Boolean = false

    val bank: BankOffice get() = bankOffice
    val office: BankOffice get() = bankOffice
    val currencyCode: String get() = currency
    val buyRate: Double get() = buyPrice
    val sellRate: Double get() = sellPrice
    val isBuyHighlighted: Boolean get() = isBestBuy
    val isSellHighlighted: Boolean get() = isBestSell
}
