/*
 * Top-level Gson shape of an offers reply: a Long ActualDate and a nullable list of offices.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class OffersResponse(@SerializedName("ActualDate") val actualDate: Long,
                          @SerializedName("Offers") val offers: List<OfferResponseObject>?)
