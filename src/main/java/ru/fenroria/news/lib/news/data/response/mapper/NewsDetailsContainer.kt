/*
 * Groups the parts of a parsed news details page as Realm lists, so a mapper can hand them on as
 * one value.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject

/**
 * Of the lists, only testResultsList is non-null. testCounter is carried as a separate value and
 * is not derived from any list here.
 */
internal class NewsDetailsContainer(
    val detailsList: RealmList<BlockElement>?, val postsList: RealmList<PostItemStoredObject>?,
    val testResultsList: RealmList<TestResultStoredObject>,
    val testCounter: Int, val cards: RealmList<CardItemStoredObject>?, val lead: RealmList<BlockElement>?
)
