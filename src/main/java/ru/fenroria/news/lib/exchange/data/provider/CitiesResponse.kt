package ru.fenroria.news.lib.exchange.data.provider

import unnamed.y80

/**
 * actualDate is never null, while cities may be null.
 */
data class CitiesResponse(
    @y80("ActualDate") val actualDate: Long,
    @y80("Cities") val cities: List<CityResponseObject>?
)
