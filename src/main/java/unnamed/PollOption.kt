/*
 * Poll flags and a date, all defaulted so no arguments are required.
 */
package unnamed

data class PollOption(
	val isMultipleChoice: Boolean = false,
	val isHidden: Boolean = false,
	val date: String = "",
	val totalAsNumber: Boolean = false,
	val isForAuthorized: Boolean = false
)
