/*
 * An images-poll block of an article body: its id, header, answers and settings. The answers and
 * settings may be absent.
 */
package ru.fenroria.news.lib.news.data.response

class ImagesPollBlockResponseObject(
    val id: Long?,
    val header: String,
    val answers: List<AnswerResponseObject>?,
    val settingsResponseObject: SettingsResponseObject?
) : BlockElementResponseObject
