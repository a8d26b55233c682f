/*
 * Realm-persisted holder for one nullable paragraph text, set from the constructor.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class ParagraphStoredObject(text: String? = null) : RealmObject() {

	@Suppress("JoinDeclarationAndAssignment")
	var text: String? = null

	init {
		this.text = text
	}
}
