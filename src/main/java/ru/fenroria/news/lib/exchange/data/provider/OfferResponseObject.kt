/*
 * Gson model of one bank office in an offers reply: its name, address, map position and span,
 * phones, working hours, and its currency and metal quotes.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so any key may be missing from the reply. Metals reuse the currency
 * element type, and parseOffersResponse supplies a default for each null.
 */
data class OfferResponseObject(@SerializedName("BankName") val bankName: String?,
                               @SerializedName("Currency") val currency: List<CurrencyResponseObject>?,
                               @SerializedName("House") val house: String?,
                               @SerializedName("MapX") val mapX: Double?,
                               @SerializedName("MapY") val mapY: Double?,
                               @SerializedName("Metals") val metals: List<CurrencyResponseObject>?,
                               @SerializedName("Phones") val phones: List<String>?,
                               @SerializedName("SpanX") val spanX: Double?,
                               @SerializedName("SpanY") val spanY: Double?,
                               @SerializedName("Street") val street: String?,
                               @SerializedName("WorkHours") val workHours: String?)
