package ru.fenroria.news.lib.exchange.data.provider

import unnamed.y80

/**
 * buy, sell and valuta are all nullable and may be missing.
 */
data class CurrencyResponseObject(
    @y80("Buy") val buy: Double?,
    @y80("Sell") val sell: Double?,
    @y80("Valuta") val valuta: String?
)
