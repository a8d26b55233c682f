/*
 * Test block element with optional media and poll image, a required poll title and optional answer
 * items.
 */
package ru.fenroria.news.lib.news.data.response

class TestBlockResponseObject(val media: TestMediaResponseObject?, val pollImage: PhotoBlockResponseObject?, val pollTitle: String, val testItemList: List<TestItemResponseObject>?) : BlockElementResponseObject
