/*
 * Realm-stored record of one user's profile: nullable strings plus two flags. Every constructor
 * parameter has a default, so Realm gets the no-argument constructor it needs.
 */
package ru.fenroria.news.lib.authorization.data.storage.entity

import io.realm.RealmObject

open class UserProfileStoredObject(
        var name: String? = null,
        var avatarUrl: String? = null,
        var userId: String? = null,
        var sex: String? = null,
        var link: String? = null,
        var email: String? = null,
        var about: String? = null,
        var birthday: String? = null,
        var registerDate: String? = null,
        var hasProfile: Boolean = false,
        var trusted: Boolean = false
) : RealmObject()
