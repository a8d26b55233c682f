/*
 * Nullable profile fields from the server. parse() in AuthMapper replaces each missing one with a
 * default, and trusted defaults to false.
 */
package ru.fenroria.news.lib.authorization.data.response

class UserProfileData(
    val id: Long?,
    val nick: String?,
    val sex: String?,
    val avatar: String?,
    val link: String?,
    val email: String?,
    val about: String?,
    val birthday: String?,
    val registerDate: String?,
    val trusted: Boolean? = false
)
