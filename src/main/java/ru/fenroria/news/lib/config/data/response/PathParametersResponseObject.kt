/*
 * Gson model of one path parameter. It holds the name, the "in" location (stored as place),
 * whether the parameter is required, and its schema.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.annotations.SerializedName

class PathParametersResponseObject(val name: String?,
                                   @SerializedName("in")
                                   val place: String?,
                                   val required: Boolean,
                                   val schema: SchemaResponseObject?)
