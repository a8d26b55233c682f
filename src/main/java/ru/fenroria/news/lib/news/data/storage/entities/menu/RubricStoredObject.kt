/*
 * Realm record for one menu rubric, with a numeric id and a nullable path and title.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

open class RubricStoredObject(
	var id: Int = 0,
	var path: String? = null,
	var title: String? = null
) : RealmObject()
