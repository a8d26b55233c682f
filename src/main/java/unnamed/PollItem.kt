package unnamed

/**
 * A poll of an article: its title and photo, who may vote and how (rules), and its answers.
 * PollPresenter shows it and sends the chosen answers.
 */
class PollItem(
    val id: Long,
    val pollId: String,
    val title: String,
    val timestamp: DetailsPhotoItem?,
    val rules: Rules,
    val answers: List<Answer>
) : Block {

    class Rules(val requiresAuth: Boolean, val multipleChoice: Boolean)

    class Answer(val id: String, val title: String)
}
