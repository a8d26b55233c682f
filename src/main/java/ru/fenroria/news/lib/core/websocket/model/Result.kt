/*
 * Middle wrapper linking ResponceResult to DateResult; data defaults to null.
 */
package ru.fenroria.news.lib.core.websocket.model

data class Result(
    val data: DateResult? = null
)
