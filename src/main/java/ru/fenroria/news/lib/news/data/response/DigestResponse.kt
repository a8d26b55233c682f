package ru.fenroria.news.lib.news.data.response

/**
 * GET_DIGEST and GET_RUBRIC: the page's config and its sections' data.
 */
class DigestResponse(val result: DigestResultObject? = null)
