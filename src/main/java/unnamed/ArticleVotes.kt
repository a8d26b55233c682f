package unnamed

/** An article's reactions as the article footer's vote presenter (ArticleVotePresenter) holds them. */
typealias ArticleVotes = VotesContainer

/** An article's reactions as CommentsController.View shows them. */
typealias CommentItems = VotesContainer

/** The reactions one can choose (like, happy, ...), each with its count in id. */
fun VotesContainer.getAnswers(): List<NamedItem> = votes

/**
 * These reactions after the reader chose the one named name: it becomes the selected one and its
 * count grows by one; a reaction chosen before loses the one it had from the reader. Choosing the
 * selected reaction again leaves the counts as they are.
 */
fun VotesContainer.withVote(name: String): VotesContainer {
    if (name == selected) return this
    val counted = votes.map { item ->
        when (item.name) {
            name -> NamedItem(item.id + 1, item.name, item.title)
            selected -> NamedItem(maxOf(0, item.id - 1), item.name, item.title)
            else -> item
        }
    }
    return copy(votes = counted, selected = name)
}
