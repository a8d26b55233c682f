/*
 * Gson model of one path operation: its operationId, tags and parameters. The "responses" object
 * is reduced by AcceptAdapter to one content key string, which is stored in accept.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class PathInfoResponseObject(val operationId: String?,
                             val tags: List<String>?,
                             val parameters: List<PathParametersResponseObject>?,
                             @field:JsonAdapter(AcceptAdapter::class)
                             @field:SerializedName("responses")
                              val accept: String)
