/*
 * Immutable poll settings with a default for every field (zero, empty or false), so an instance
 * can be built from partial data.
 */
package unnamed

data class SettingsPoll(
    val id: Long = 0,
    val dateEnd: String = "",
    val hideResults: Boolean = false,
    val isActive: Boolean = false,
    val isNumber: Boolean = false,
    val multipleChoice: Boolean = false,
    val onlyAuthorized: Boolean = false,
    val showResultsBlock: Boolean = false,
    val ratioX: Int = 0,
    val ratioY: Int = 0
)
