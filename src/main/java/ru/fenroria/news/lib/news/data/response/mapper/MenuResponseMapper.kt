/*
 * Builds a Realm-ready MenuStoredObject from a menu response and stamps it with the current time
 * in milliseconds. It returns null when the response carries no rubrics.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import ru.fenroria.news.lib.news.data.response.MenuResponse
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject

fun MenuResponse.parse(): MenuStoredObject? {
    val rubricResponseData = this.rubrics?.data ?: return null
    val themeResponseData = this.themes?.data
    // The hot news entry is kept only when type, text, url and absoluteUrl are all present. If any
    // one is missing, the menu is built without hot news.
    val hotNew = this.hotNews?.data?.run {
        if (type != null && text != null && url != null && absoluteUrl != null)
            HotNewStoreObject(type, text, url, absoluteUrl)
        else null
    }

    // An empty rubric list is rejected just like a missing one, so this function never builds a
    // menu without rubrics.
    if (rubricResponseData.isEmpty()) return null

    val rubrics = RealmList<RubricStoredObject>()
    val themes = RealmList<ThemeStoredObject>()

    for (rubric in rubricResponseData) {
        rubrics.add(RubricStoredObject(rubric.id, rubric.path, rubric.title))
    }
    // Themes are optional: a null or empty theme list leaves the themes RealmList empty.
    themeResponseData?.let {
        if (!it.isEmpty())
            for (theme in it)
                themes.add(ThemeStoredObject(theme.link, theme.status, theme.title))
    }

    return MenuStoredObject(rubrics, themes, hotNew, System.currentTimeMillis())
}
