package ru.fenroria.news.lib.news.data.response

/**
 * One answer of an images poll, read by Gson from the answer's keys.
 */
class AnswerResponseObject(
    val id: Long? = null,
    val description: String? = null,
    val link: String? = null,
    val position: Int? = null,
    val resultHeader: String? = null,
    val image: Image? = null
) {
    class Image(
        val author: String? = null,
        val description: String? = null,
        val fileMask: String? = null,
        val height: Int? = null,
        val sourceName: String? = null,
        val url: String? = null,
        val width: Int? = null
    )
}
