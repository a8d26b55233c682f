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

    /**
     * PUT_COMMENT_VOTE: the X-App-Auth user's vote (+1 or -1) for a comment of the record, one per
     * user and comment; answers the comment's new CommentDataResponseObject. A second vote is 400.
     */
    fun putCommentVote(c: Call): Reply = synchronized(s) {
        val user = s.userByToken(c.param("X-App-Auth")) ?: return failure(401, "Вы не авторизованы")
        val comment = s.comments.firstOrNull { it.id == c.long("commentId") && it.recordId == c.long("recordId") }
            ?: return failure(404, "Комментарий не найден")
        val vote = c.param("vote")?.toIntOrNull()?.takeIf { it == 1 || it == -1 }
            ?: return failure(400, "Неверный голос")
        val voters = s.commentVotes.getOrPut(comment.id) { HashMap() }
        if (voters.containsKey(user.id)) return failure(400, "Вы уже оценили этот комментарий")
        voters[user.id] = vote
        if (vote > 0) comment.votesPlus++ else comment.votesMinus++
        json(commentData(comment, false, c.base))
    }

    /**
     * GET_NEW_COMMENTS: the record's comments posted after searchDate (unix seconds), oldest first,
     * at most limit, as NewCommentsResponseObject (comments.data.data).
     */
    fun getNewComments(c: Call): Reply = synchronized(s) {
        val recordId = c.long("recordId") ?: return failure(400, "Не указана запись")
        val since = (c.long("searchDate") ?: 0L) * 1000
        val list = s.comments.filter { it.recordId == recordId && epochOf(it.date) > since }
            .sortedBy { epochOf(it.date) }.take(c.int("limit", 20).coerceIn(1, 100))
        json(mapOf("comments" to mapOf("statusCode" to 200, "type" to "comments",
            "data" to mapOf("data" to list.map { commentData(it, false, c.base) }))))
    }

    /**
     * GET_USER_COMMENTS: one page of a user's comments, newest first, with the record each stands
     * under, under the key "user_comments" as the other comment lists hold theirs, with meta.total.
     */
    fun getUserComments(c: Call): Reply = synchronized(s) {
        val user = c.long("profileId")?.let { s.user(it) } ?: return failure(404, "Пользователь не найден")
        val page = c.int("page", 1).coerceAtLeast(1)
        val size = c.int("pageSize", 20).coerceIn(1, 100)
        val own = s.comments.filter { it.userId == user.id }.sortedByDescending { epochOf(it.date) }
        val data = own.drop((page - 1) * size).take(size).map { comment ->
            val news = s.news(comment.recordId)
            mapOf("date" to comment.date, "id" to comment.id, "isPublished" to true, "links" to links(comment),
                "parentId" to comment.parentId, "recordId" to comment.recordId, "recordTitle" to (news?.header ?: ""),
                "recordUrl" to (news?.let { s.recordUrl(it) } ?: ""), "text" to comment.text,
                "votesMinus" to comment.votesMinus, "votesPlus" to comment.votesPlus)
        }
        json(mapOf("user_comments" to mapOf("statusCode" to 200, "type" to "user_comments", "data" to data,
            "meta" to mapOf("total" to own.size, "commentsCount" to own.size))))
    }

    /** The answers to the user's comments by others that the user has not read yet, oldest first. */
    private fun unreadAnswers(userId: Long): List<Comment> {
        val mine = s.comments.filter { it.userId == userId }.map { it.id }.toSet()
        val read = s.readAnswers[userId].orEmpty()
        return s.comments.filter { it.parentId in mine && it.userId != userId && it.id !in read }
            .sortedBy { epochOf(it.date) }
    }

    /** AnswersObject. */
    private fun answer(comment: Comment, base: String) = mapOf(
        "id" to comment.id, "date" to comment.date, "directParentId" to comment.parentId, "inTop" to false,
        "links" to links(comment), "parentId" to comment.parentId, "text" to comment.text,
        "user" to userObject(comment, base), "votesMinus" to comment.votesMinus,
        "votesPlus" to comment.votesPlus, "recordId" to comment.recordId
    )

    /** The X-App-Auth user when the token is theirs and they are the profile asked about. */
    private fun owner(c: Call): User? =
        s.userByToken(c.param("X-App-Auth"))?.takeIf { it.id == c.long("profileId") }

    /**
     * GET_NEW_ANSWERS: the unread answers to the user's comments with the comments they answer
     * (NewAnswersObject: data.answers, data.parents keyed by the parent's id).
     */
    fun getNewAnswers(c: Call): Reply = synchronized(s) {
        val user = owner(c) ?: return failure(401, "Вы не авторизованы")
        val answers = unreadAnswers(user.id)
        val parents = answers.mapNotNull { a -> s.comments.firstOrNull { it.id == a.parentId } }.distinct()
        json(mapOf("data" to mapOf("answers" to answers.map { answer(it, c.base) },
            "parents" to parents.associate { it.id.toString() to answer(it, c.base) })))
    }

    /** GET_NEW_ANSWERS_COUNT: how many answers the user has not read (CountNewAnswersObject). */
    fun getNewAnswersCount(c: Call): Reply = synchronized(s) {
        val user = owner(c) ?: return failure(401, "Вы не авторизованы")
        json(mapOf("total" to unreadAnswers(user.id).size))
    }

    /** DELETE_NEW_ANSWERS: marks the answers named in ids (comma-separated) as read. */
    fun deleteNewAnswers(c: Call): Reply = synchronized(s) {
        val user = owner(c) ?: return failure(401, "Вы не авторизованы")
        val ids = c.param("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        s.readAnswers.getOrPut(user.id) { HashSet() }.addAll(ids)
        json(mapOf("total" to unreadAnswers(user.id).size))
    }
}
