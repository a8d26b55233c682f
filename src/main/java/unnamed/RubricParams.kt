/*
 * Chooses GET_RUBRIC with a RUBRIC_NAME label when a rubric name is given, and otherwise
 * GET_DIGEST with no labels.
 */
package unnamed

class RubricParams(
	private val rubricName: String
) : RubricInfo {

	override val rubric: ApiMethod get() = if (rubricName.isNotEmpty()) {
		ApiMethod.GET_RUBRIC
	} else ApiMethod.GET_DIGEST

	override val labels: Map<ApiParam, String> get() {
		val labels = HashMap<ApiParam, String>()
		if (rubricName.isNotEmpty()) {
			labels[ApiParam.RUBRIC_NAME] = rubricName
		}
		return labels
	}
}
