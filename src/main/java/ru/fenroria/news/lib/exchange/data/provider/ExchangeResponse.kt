package ru.fenroria.news.lib.exchange.data.provider

import unnamed.y80

/**
 * exchange may be null, which is distinct from an empty list.
 */
data class ExchangeResponse(
    @y80("ActualDate") val actualDate: Long,
    @y80("Exchange") val exchange: List<ExchangeResponseObject>?
)
