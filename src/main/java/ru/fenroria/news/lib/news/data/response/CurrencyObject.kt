package ru.fenroria.news.lib.news.data.response

/**
 * One rate of the digest's currency section ("usd", "eur").
 */
class CurrencyObject(
    val name: String? = null,
    val value: Float = 0F,
    val delta: Float = 0F
) : ListData
