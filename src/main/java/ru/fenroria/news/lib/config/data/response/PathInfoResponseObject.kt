package ru.fenroria.news.lib.config.data.response

import unnamed.x80
import unnamed.y80

/**
 * accept is the only non-nullable field; AcceptAdapter, named on it, returns empty rather than
 * null.
 */
class PathInfoResponseObject(val operationId: String?,
                             val tags: List<String>?,
                             val parameters: List<PathParametersResponseObject>?,
                             @field:x80(AcceptAdapter::class)
                             @field:y80("responses")
                              val accept: String)
