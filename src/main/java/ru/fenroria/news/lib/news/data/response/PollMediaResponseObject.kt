package ru.fenroria.news.lib.news.data.response

/**
 * The "media" object of a poll block, read by Gson. The flags are 1 for yes; poll holds the poll
 * identifier, of which the mapper keeps only the digits.
 */
class PollMediaResponseObject(
    val poll: String = "",
    val multiple: Int? = null,
    val hidden: Int? = null,
    val status: String? = null,
    val totalAsNumber: Int? = null,
    val auth: Int? = null
)
