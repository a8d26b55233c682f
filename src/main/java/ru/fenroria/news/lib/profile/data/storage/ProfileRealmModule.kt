package ru.fenroria.news.lib.profile.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.profile.data.storage.entity.CompanyDataStoredObject
import ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject

/** The classes of the profile database (ngs.news.realm.profile.db), as ProfileRealmModuleMediator lists them. */
@RealmModule(classes = [CompanyDataStoredObject::class, DataItemStoredObject::class])
class ProfileRealmModule
