package ru.fenroria.news.lib.news.data.response

/**
 * PUT_HITS: status "400" asks for a retry with the other token; delta is the record's view count.
 */
class StatusResponse(val status: String? = null, val delta: Long = 0)
