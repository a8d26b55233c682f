package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject

/**
 * The stored poll of an article as the poll row shows it: the article id, the poll id, its title
 * and photo, whether voting needs a login or allows several answers, and its answers (id and text).
 */
fun PollStoredObject.toPollItem(): PollItem =
    PollItem(
        id = newsId,
        pollId = pollId ?: "",
        title = pollTitle ?: "",
        timestamp = pollImage?.toPhotoItem(),
        rules = PollItem.Rules(requiresAuth = isForAuthorized, multipleChoice = isMultipleChoice),
        answers = answerList.orEmpty().map { PollItem.Answer(it.answerId ?: "", it.content ?: "") }
    )
