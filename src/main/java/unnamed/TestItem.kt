/*
 * Test block with an id, an optional image, question text and an answer list.
 */
package unnamed

data class TestItem(
    val testId: String,
    val pollImage: DetailsPhotoItem?,
    val testQuestion: String,
    val answerList: List<TestAnswer>
) : Block
