package unnamed

class RubricParams(
	private val rubricName: String
) : RubricInfo {

	/**
	 * An empty rubric name selects the digest method and sends no RUBRIC_NAME label.
	 */
	override fun getRubric(): ApiMethod = if (rubricName.isNotEmpty()) {
		ApiMethod.GET_RUBRIC
	} else ApiMethod.GET_DIGEST

	override fun getLabels(): Map<ApiParam, String> {
		val labels = HashMap<ApiParam, String>()
		if (rubricName.isNotEmpty()) {
			labels[ApiParam.RUBRIC_NAME] = rubricName
		}
		return labels
	}
}
