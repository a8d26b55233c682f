/*
 * Response envelope with a nullable Data payload plus error, statusCode and type fields.
 */
package ru.fenroria.news.lib.comments.data.response

data class StaticPage(val data: Data?,
                      val error: String?,
                      val statusCode: Int?,
                      val type: String?)
