package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Places a stored news item in a list: the rubric, theme, tag and theme alias the list was asked
 * for. id joins the news id with those, so an item is placed once per list.
 */
open class ListNewsParamsStoredObject(
    @PrimaryKey var id: String = "",
    var rubricName: String? = null,
    var themeName: String? = null,
    var tagName: String? = null,
    var newsId: Long = 0,
    var listType: String? = null,
    var publishAt: String? = null,
    var themeAlias: String? = null,
    var updatedAt: Long = 0,
    var metaThemeName: String? = null
) : RealmObject()
