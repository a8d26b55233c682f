/*
 * Display copy of a comment author; an id of zero marks a guest.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class UserItem(
        val avatar: String,
        val email: String,
        val id: Long,
        val link: String,
        val nick: String,
        val sex: String?,
        val trusted: Boolean?) {

  val isGuest: Boolean
    get() = id == 0L

}
