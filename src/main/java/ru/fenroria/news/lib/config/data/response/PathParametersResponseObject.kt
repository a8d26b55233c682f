package ru.fenroria.news.lib.config.data.response

import unnamed.y80

/**
 * required is a non-nullable Boolean, unlike the other fields.
 */
class PathParametersResponseObject(val name: String?,
                                   @y80("in")
                                   val place: String?,
                                   val required: Boolean,
                                   val schema: SchemaResponseObject?)
