/*
 * Comment operations of the back-end stand-in (see BackendServer.kt), answering CommentsApi's
 * calls in the shapes of the app's lib/comments/data/response classes.
 */
package backend

class CommentsHandlers(private val s: BackendState) {

    /** UserObject; a comment sent without a login shows its nick. */
    private fun userObject(comment: Comment, base: String): Map<String, Any> {
        val user = s.user(comment.userId)
            ?: return mapOf("id" to 0, "nick" to comment.nick, "avatar" to "", "link" to "", "sex" to "", "trusted" to false)
        return mapOf("id" to user.id, "nick" to user.nick, "avatar" to "$base/img/${user.avatar}.png",
            "link" to "${s.seed.site}/user/${user.id}/", "sex" to user.sex, "trusted" to user.trusted)
    }

    /** LinksObject: the thread is the record's comments page ("<record url>comments/", which
     *  UserCommentResponseObjectKt.newsId takes apart), the comment its own page under it. */
    private fun links(comment: Comment): Map<String, String> {
        val thread = s.news(comment.recordId)?.let { s.recordUrl(it) + "comments/" } ?: ""
        return mapOf("thread" to thread, "comment" to "$thread${comment.id}/")
    }

    /** CommentDataResponseObject. */
    private fun commentData(comment: Comment, inTop: Boolean, base: String) = mapOf(
        "date" to comment.date, "id" to comment.id, "inTop" to inTop, "links" to links(comment),
        "parentId" to comment.parentId, "text" to comment.text, "user" to userObject(comment, base),
        "votesMinus" to comment.votesMinus, "votesPlus" to comment.votesPlus
    )

    /** CommentObject: a comment and its answers, oldest answer first. */
    private fun branch(comment: Comment, all: List<Comment>, top: Set<Long>, base: String): Map<String, Any> = mapOf(
        "data" to commentData(comment, comment.id in top, base),
        "children" to all.filter { it.parentId == comment.id }.sortedBy { epochOf(it.date) }.map { branch(it, all, top, base) }
    )

    /** TopCommentObject. */
    private fun topComment(comment: Comment, all: List<Comment>, base: String) = mapOf(
        "childrenCount" to all.count { it.parentId == comment.id }, "date" to comment.date, "id" to comment.id,
        "links" to links(comment), "rating" to comment.votesPlus - comment.votesMinus, "text" to comment.text,
        "user" to userObject(comment, base), "votes" to comment.votesPlus + comment.votesMinus,
        "votesMinus" to comment.votesMinus, "votesPlus" to comment.votesPlus
    )

    /**
     * GET_COMMENTS_WITH_TOP: one page of the record's comment threads (newest first, oldest first
     * when sort names "asc"), each with all its answers, plus the top lists (TopCommentsDataObject:
     * most answered, most liked, most disliked, most voted; three each) and the count of all the
     * record's comments (CommentsResponseObject.parseToCommentsContainer).
     */
    fun getCommentsWithTop(c: Call): Reply {
        val news = c.long("recordId")?.let { s.news(it) } ?: return failure(404, "Запись не найдена")
        val page = c.int("page", 1).coerceAtLeast(1)
        val size = c.int("pageSize", 20).coerceIn(1, 100)
        val ascending = c.param("sort")?.contains("asc", ignoreCase = true) == true
        return synchronized(s) {
            val all = s.comments.filter { it.recordId == news.id }
            fun best(measure: (Comment) -> Int) = all.filter { measure(it) > 0 }.sortedByDescending(measure).take(3)
            val top = mapOf(
                "popular" to best { one -> all.count { it.parentId == one.id } },
                "positive" to best { it.votesPlus },
                "negative" to best { it.votesMinus },
                "votes" to best { it.votesPlus + it.votesMinus }
            )
            val topIds = top.values.flatten().map { it.id }.toSet()
            val roots = all.filter { it.parentId == 0L }.sortedBy { epochOf(it.date) }.let { if (ascending) it else it.reversed() }
            json(mapOf(
                "comments" to mapOf("statusCode" to 200, "type" to "comments", "data" to mapOf(
                    "commentBranches" to roots.drop((page - 1) * size).take(size).map { branch(it, all, topIds, c.base) },
                    "meta" to mapOf("commentsCount" to all.size, "total" to roots.size)
                )),
                "top_comments" to mapOf("statusCode" to 200, "type" to "top_comments",
                    "data" to top.mapValues { (_, list) -> list.map { topComment(it, all, c.base) } })
            ))
        }
    }

    /**
     * POST_SEND_COMMENT: stores the comment (an answer when parentId names a comment of the same
     * record) and answers it as CommentDataResponseObject. The author is the X-App-Auth user; with
     * no token the nick the request carries signs it. Errors are 401/400 with {detail}, which
     * AuthErrorMapper.mapCommentError turns into the app's exceptions.
     */
    fun postSendComment(c: Call): Reply {
        val news = c.long("recordId")?.let { s.news(it) } ?: return failure(404, "Запись не найдена")
        val text = c.param("text")?.trim().orEmpty()
        if (text.isEmpty()) return failure(400, "Комментарий не может быть пустым")
        val parentId = c.long("parentId") ?: 0L
        val token = c.param("X-App-Auth").orEmpty()
        val nick = c.param("nick")?.trim().orEmpty()
        return synchronized(s) {
            val user = s.userByToken(token)
            when {
                token.isNotEmpty() && user == null -> failure(401, "Вы не авторизованы")
                user == null && nick.isEmpty() -> failure(401, "Требуется авторизация")
                parentId != 0L && s.comments.none { it.id == parentId && it.recordId == news.id } ->
                    failure(400, "Комментарий, на который вы отвечаете, не найден")
                else -> {
                    val comment = Comment().apply {
                        id = s.nextCommentId()
                        recordId = news.id
                        this.parentId = parentId
                        userId = user?.id ?: 0L
                        this.nick = if (user == null) nick else ""
                        this.text = text
                        date = dateTime(System.currentTimeMillis())
                    }
                    s.comments.add(comment)
                    json(commentData(comment, false, c.base))
                }
            }
        }
    }

    fun putCommentVote(c: Call): Reply = notYet(c)

    fun getNewComments(c: Call): Reply = notYet(c)

    fun getUserComments(c: Call): Reply = notYet(c)

    fun getNewAnswers(c: Call): Reply = notYet(c)

    fun getNewAnswersCount(c: Call): Reply = notYet(c)

    fun deleteNewAnswers(c: Call): Reply = notYet(c)
}
