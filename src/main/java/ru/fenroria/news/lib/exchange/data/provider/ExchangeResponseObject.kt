/*
 * One Gson-mapped exchange row; every field is nullable, so callers must handle a missing Abs,
 * Cost, Count, Name, Relative or Valuta.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class ExchangeResponseObject(
    @SerializedName("Abs") val abs: Double?,
    @SerializedName("Cost") val cost: Double?,
    @SerializedName("Count") val count: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Relative") val relative: Double?,
    @SerializedName("Valuta") val valuta: String?
)
