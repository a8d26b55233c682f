/*
 * Gson-mapped ActualDate plus an Exchange list that may be null.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class ExchangeResponse(
    @SerializedName("ActualDate") val actualDate: Long,
    @SerializedName("Exchange") val exchange: List<ExchangeResponseObject>?
)
