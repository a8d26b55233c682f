package ru.fenroria.news.lib.news.data.response

/**
 * The settings of an images poll, read by Gson. ratio gives the answer image's proportions.
 */
class SettingsResponseObject(
    val dateEnd: String? = null,
    val hideResults: Boolean? = null,
    val isActive: Boolean? = null,
    val isNumber: Boolean? = null,
    val multipleChoice: Boolean? = null,
    val onlyAuthorized: Boolean? = null,
    val showResultsBlock: Boolean? = null,
    val ratio: Ratio? = null
) {
    class Ratio(val x: Int? = null, val y: Int? = null)
}
