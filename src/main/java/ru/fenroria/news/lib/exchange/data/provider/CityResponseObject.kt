package ru.fenroria.news.lib.exchange.data.provider

import unnamed.y80

/**
 * A null default means the value is absent, which differs from false.
 */
data class CityResponseObject(
    @y80("City") val city: String,
    @y80("Code") val code: String,
    @y80("Default") val default: Boolean?
)
