/*
 * Yes/no test block pairing a poll identifier with its full test content.
 */
package ru.fenroria.news.lib.news.data.response

data class YesNoTestBlockResponseObject(
    val pollId: String,
    val value: TestValueResponseObject
) : BlockElementResponseObject
