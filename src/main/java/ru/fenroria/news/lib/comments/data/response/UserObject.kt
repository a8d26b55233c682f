/*
 * Holds a user's profile fields as the response gives them, each one nullable.
 */
package ru.fenroria.news.lib.comments.data.response

data class UserObject(val avatar: String?,
                             val email: String?,
                             val id: Long?,
                             val link: String?,
                             val nick: String?,
                             val sex: String?,
                             val trusted: Boolean?)
