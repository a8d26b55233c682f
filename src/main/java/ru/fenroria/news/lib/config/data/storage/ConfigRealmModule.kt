package ru.fenroria.news.lib.config.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.config.data.storage.entities.ParamMapItem
import ru.fenroria.news.lib.config.data.storage.entities.RegexItemStoredObject
import ru.fenroria.news.lib.config.data.storage.entities.RegexParameterStoredObject

/** The classes stored in the config database: the link patterns of the config document. */
@RealmModule(classes = [RegexItemStoredObject::class, RegexParameterStoredObject::class, ParamMapItem::class])
class ConfigRealmModule
