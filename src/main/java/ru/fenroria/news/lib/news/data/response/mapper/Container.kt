package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject

/**
 * What converting one list of blocks (text, a post, a card) gives: the stored items, the test
 * results found apart from them, and the photo, video, test and poll counters where the list
 * ended, so that the next list continues numbering from there.
 */
internal class Container<T>(
    val list: RealmList<T>,
    val testResults: RealmList<TestResultStoredObject>,
    val photoCounter: Int,
    val videoCounter: Int,
    val testCounter: Int,
    val pollCounter: Int
)
