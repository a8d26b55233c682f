/*
 * JSON-mapped comment author; SerializedName fixes each Gson key, so Kotlin property names can
 * change without changing the JSON. sex and trusted may be null.
 */
package ru.fenroria.news.lib.comments.domain.entity

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("email") val email: String,
    @SerializedName("id") val id: Long,
    @SerializedName("link") val link: String,
    @SerializedName("nick") val nick: String,
    @SerializedName("sex") val sex: String?,
    @SerializedName("trusted") val trusted: Boolean?
)
