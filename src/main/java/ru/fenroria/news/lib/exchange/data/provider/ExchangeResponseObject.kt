package ru.fenroria.news.lib.exchange.data.provider

import unnamed.y80

/**
 * Every field is nullable, and count is an Int while amounts are Double.
 */
data class ExchangeResponseObject(
    @y80("Abs") val abs: Double?,
    @y80("Cost") val cost: Double?,
    @y80("Count") val count: Int?,
    @y80("Name") val name: String?,
    @y80("Relative") val relative: Double?,
    @y80("Valuta") val valuta: String?
)
