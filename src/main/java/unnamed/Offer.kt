package unnamed

/**
 * An office's buy and sell price of one currency (by code). isBestBuy and isBestSell mark the best
 * prices among the offers shown.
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
    val buyRate: Double get() = buyPrice
    val sellRate: Double get() = sellPrice
}
