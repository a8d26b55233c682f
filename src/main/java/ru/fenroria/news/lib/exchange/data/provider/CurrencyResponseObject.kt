/*
 * Gson-mapped Buy, Sell and Valuta values for one entry; each of them may be null.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class CurrencyResponseObject(
    @SerializedName("Buy") val buy: Double?,
    @SerializedName("Sell") val sell: Double?,
    @SerializedName("Valuta") val valuta: String?
)
