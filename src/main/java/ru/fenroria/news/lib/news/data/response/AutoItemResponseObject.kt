/*
 * One entry of the list in AutoDataResponse: string and integer fields from same-named JSON keys,
 * plus a nested AutoImageResponseObject under images.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * keeps these defaults for keys missing from the JSON.
 */
data class AutoItemResponseObject(
    @SerializedName("image") val image: String = "",
    @SerializedName("images") val images: AutoImageResponseObject = AutoImageResponseObject(),
    @SerializedName("mark") val mark: String = "",
    @SerializedName("mileage") val mileage: Int = 0,
    @SerializedName("model") val model: String = "",
    @SerializedName("price") val price: Int = 0,
    @SerializedName("transmission") val transmission: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("year") val year: Int = 0
)
