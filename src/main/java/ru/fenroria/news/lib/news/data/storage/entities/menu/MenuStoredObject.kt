/*
 * Stores a menu snapshot in Realm with its rubric and theme lists, an optional hot-news entry and
 * a timestamp; cascadeDelete removes each child before the menu itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

open class MenuStoredObject(
	var rubrics: RealmList<RubricStoredObject>? = null,
	var themes: RealmList<ThemeStoredObject>? = null,
	var hotNew: HotNewStoreObject? = null,
	var timeStamp: Long = 0
) : RealmObject(), Cascadable {

	override fun cascadeDelete() {
		rubrics?.deleteAllFromRealm()
		themes?.deleteAllFromRealm()
		hotNew?.deleteFromRealm()
		deleteFromRealm()
	}
}
