/*
 * Realm-persisted poll answer, an answer ID plus its content, both nullable and defaulting to
 * null.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class PollAnswerStoredObject(
    answerId: String? = null,
    content: String? = null
) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var answerId: String? = null
    var content: String? = null

    init {
        this.answerId = answerId
        this.content = content
    }
}
