/*
 * Yes/no test block in which questionsCount is stored as its own value, not computed from
 * questions.
 */
package unnamed

data class YesNoTestItem(
        val testId: String,
        val answersOptions: List<YesNoTestAnswer>,
        val description: String,
        val photo: DetailsPhotoItem?,
        val questions: List<YesNoTestQuestion>,
        val questionsCount: Int,
        val results: List<Option>
) : Block
