package ru.fenroria.news.lib.authorization.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.authorization.data.storage.entity.UserProfileStoredObject

/** The classes stored in the authorization database (ngs.news.realm.authorization.db). */
@RealmModule(classes = [UserProfileStoredObject::class])
class AuthRealmModule
