package ru.fenroria.news.lib.news.data.response

/**
 * POST_SEND_MISTAKE: status 200 when the report was taken.
 */
class MistakeResponse(val status: Int = 0, val error: String? = null)
