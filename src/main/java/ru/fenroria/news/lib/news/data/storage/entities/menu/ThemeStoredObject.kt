/*
 * Realm record for one menu theme, deleted in bulk with the owning menu's themes list.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

open class ThemeStoredObject(
	var link: String? = null,
	var status: String? = null,
	var title: String? = null
) : RealmObject()
