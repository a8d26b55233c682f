/*
 * Article operations of the back-end stand-in (see BackendServer.kt), answering NewsService's calls
 * for one record: its details, its live posts, its polls and picture polls, and mistake reports.
 * Each function names the app's response class that reads its JSON.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class DetailsHandlers(private val s: BackendState) {

    private fun record(c: Call): News? = c.long("recordId")?.let { s.news(it) }

    private fun details(news: News): DetailsSeed? = s.seed.details[news.id.toString()]

    /** Who votes: the signed-in user, else the session, else the device, else an unnamed guest. */
    private fun voter(c: Call): String = s.userByToken(c.param("X-App-Auth"))?.let { "user:${it.id}" }
        ?: c.param("X-App-Session")?.takeIf { it.isNotEmpty() }?.let { "session:$it" }
        ?: c.param("X-App-Device-Id")?.takeIf { it.isNotEmpty() }?.let { "device:$it" }
        ?: "guest"

    /** The record's blocks: its seed body, or a paragraph per line of its text. */
    private fun blocks(news: News): List<JsonObject> = details(news)?.text
        ?: news.text.map { textBlock("<p>$it</p>") }

    private fun textBlock(html: String) = JsonObject().apply {
        addProperty("type", "text")
        add("value", JsonObject().apply { addProperty("text", html) })
    }

    /** A copy of [json] whose /img/ urls point at this server. */
    private fun local(json: JsonElement, base: String): JsonElement = when {
        json is JsonObject -> JsonObject().apply { json.entrySet().forEach { (k, v) -> add(k, local(v, base)) } }
        json is JsonArray -> JsonArray().apply { json.forEach { add(local(it, base)) } }
        json is JsonPrimitive && json.isString && json.asString.startsWith("/img/") -> JsonPrimitive(base + json.asString)
        else -> json
    }

    private fun post(p: PostSeed, news: News) = mapOf("id" to p.id, "date" to p.date,
        "url" to s.recordUrl(news) + "#post-${p.id}", "data" to listOf(textBlock("<p>${p.text}</p>")))

    /** The reactions with their counts: the seed's, plus the votes given here. */
    private fun reactions(news: News): List<Map<String, Any>> {
        val given = s.articleVotes[news.id]?.values.orEmpty()
        return REACTIONS.map { (name, title) ->
            mapOf("name" to name, "title" to title,
                "count" to (details(news)?.reactions?.get(name) ?: 0) + given.count { it == name })
        }
    }

    /**
     * GET_NEWS_DETAILS: the record by recordId, or by its url (the site link or its last number),
     * as NewsDetailsResponse {article: {type, statusCode, data: DetailsDataResponseObject}}; an
     * unknown record is a 404.
     */
    fun getNewsDetails(c: Call): Reply {
        val id = c.long("recordId") ?: c.param("url")?.trimEnd('/')?.substringAfterLast('/')?.toLongOrNull()
        val news = id?.let { s.news(it) }
            ?: return json(mapOf("article" to mapOf("type" to "error", "error" to "Запись не найдена", "statusCode" to 404)), 404)
        val body = details(news)
        val data = synchronized(s) {
            mapOf(
                "id" to news.id,
                "header" to news.header,
                "subheader" to news.subheader,
                "publishAt" to news.publishAt,
                "updatedAt" to news.publishAt,
                "viewsCount" to news.views,
                "commentsCount" to s.comments.count { it.recordId == news.id },
                "isCommentsAllowed" to true,
                "type" to "record",
                "rubrics" to news.rubrics.mapNotNull { r -> s.seed.rubrics.firstOrNull { it.id == r } }
                    .map { mapOf("id" to it.id, "name" to it.title, "url" to "${s.seed.site}/text/${it.path}/") },
                "themes" to news.themes.mapNotNull { t -> s.seed.themes.firstOrNull { it.id == t } }
                    .map { mapOf("id" to it.id, "name" to it.title, "url" to "${s.seed.site}/theme/${it.alias}/") },
                "formats" to news.formats.mapNotNull { f -> s.seed.formats.firstOrNull { it.id == f } }
                    .map { mapOf("id" to it.id, "name" to it.name, "url" to "${s.seed.site}/format/${it.alias}/") },
                "tags" to news.tags,
                "mainPhoto" to photo(news.image, c.base),
                "urls" to mapOf("url" to s.recordUrl(news), "urlComments" to s.recordUrl(news) + "comments/"),
                "sourceAndAuthors" to "Текст: ${news.image?.author ?: "Редакция"}",
                "lead" to listOf(textBlock("<p>${news.lead}</p>")),
                "text" to blocks(news).map { local(it, c.base) },
                "cards" to body?.cards?.map { local(it, c.base) },
                "posts" to body?.posts?.map { post(it, news) },
                "updatesStatus" to body?.updatesStatus,
                "links" to body?.links.orEmpty().mapNotNull { s.news(it) }
                    .map { mapOf("id" to it.id, "header" to it.header, "urls" to mapOf("url" to s.recordUrl(it))) },
                "votes" to reactions(news)
            )
        }
        return json(mapOf("article" to mapOf("type" to "record", "statusCode" to 200, "data" to data)))
    }

    /** GET_POSTS: the record's live posts newer than lastTime (seconds or milliseconds), as NewPostsResponse. */
    fun getPosts(c: Call): Reply {
        val news = record(c) ?: return failure(404, "Запись не найдена")
        val last = c.param("lastTime")?.toLongOrNull() ?: 0L
        val after = if (last < 100_000_000_000L) last * 1000 else last
        val posts = details(news)?.posts.orEmpty().filter { epochOf(it.date) > after }
        return json(mapOf("translation_posts" to mapOf("type" to "posts", "statusCode" to 200,
            "data" to mapOf("posts" to posts.map { post(it, news) }))))
    }

    /** The record's poll blocks by poll id (the digits of media.poll, as the app keeps them). */
    private fun polls(news: News): Map<String, JsonObject> = blocks(news).filter { it.get("type")?.asString == "poll" }
        .associateBy { it.getAsJsonObject("media").get("poll").asString.filter(Char::isDigit) }

    private fun flag(media: JsonObject, name: String) = media.get(name)?.asInt == 1

    /** One poll's results as PollResultResponse, for [voter]. */
    private fun pollResult(id: String, block: JsonObject, voter: String): Map<String, Any> {
        val media = block.getAsJsonObject("media")
        val counts = s.pollVotes[id].orEmpty()
        val answers = block.getAsJsonObject("value").getAsJsonArray("poll").map { it.asJsonObject.get("answer").asString }
        return mapOf(
            "answers" to answers.associateWith { counts[it] ?: 0 },
            "voted" to s.pollVoters[id]?.get(voter).orEmpty(),
            "isMultiple" to flag(media, "multiple"),
            "status" to (media.get("status")?.asString ?: "active"),
            "timeEnd" to "",
            "totalAsNumber" to flag(media, "totalAsNumber"),
            "users" to if (flag(media, "multiple")) s.pollVoters[id].orEmpty().size else counts.values.sum()
        )
    }

    /** GET_POLLS: the results of every poll of the record, as Map<poll id, PollResultResponse>. */
    fun getPolls(c: Call): Reply {
        val news = record(c) ?: return failure(404, "Запись не найдена")
        val voter = voter(c)
        return json(synchronized(s) { polls(news).mapValues { (id, block) -> pollResult(id, block, voter) } })
    }

    /**
     * POST_POLLS: the caller's answers (form fields answer[]) to the poll; one vote per voter, a
     * second one leaves the counts as they are. Answers PollResultResponse.
     */
    fun postPolls(c: Call): Reply {
        val news = record(c) ?: return failure(404, "Запись не найдена")
        val id = c.param("pollId").orEmpty()
        val block = polls(news)[id] ?: return failure(404, "Опрос не найден")
        val media = block.getAsJsonObject("media")
        val chosen = (c.form["answer[]"].orEmpty() + c.form["answer"].orEmpty()).distinct()
        val known = block.getAsJsonObject("value").getAsJsonArray("poll").map { it.asJsonObject.get("answer").asString }
        if (chosen.isEmpty() || chosen.any { it !in known } || (chosen.size > 1 && !flag(media, "multiple")))
            return failure(400, "Неверный ответ")
        if (flag(media, "auth") && s.userByToken(c.param("X-App-Auth")) == null) return failure(401, "Нужно войти")
        val voter = voter(c)
        return json(synchronized(s) {
            val voters = s.pollVoters.getOrPut(id) { HashMap() }
            if (voter !in voters) {
                voters[voter] = chosen
                val counts = s.pollVotes.getOrPut(id) { HashMap() }
                chosen.forEach { counts[it] = (counts[it] ?: 0) + 1 }
            }
            pollResult(id, block, voter)
        })
    }

    /** The record's picture-poll block with this id. */
    private fun imagesPoll(news: News, id: String): JsonObject? = blocks(news)
        .filter { it.get("type")?.asString == "imagesPoll" }.map { it.getAsJsonObject("value") }
        .firstOrNull { it.get("id").asString == id }

    /** A picture poll's counts as PollImagesResponse, for [voter]. */
    private fun imagesResult(id: String, poll: JsonObject, voter: String): Map<String, Any> {
        val counts = s.pollVotes[id].orEmpty()
        val mine = s.pollVoters[id]?.get(voter).orEmpty()
        val answers = poll.getAsJsonArray("answers").map { it.asJsonObject.get("id").asString }
        return mapOf(
            "answers" to answers.map { mapOf("id" to it.toLong(), "votesCount" to (counts[it] ?: 0), "isVoted" to (it in mine)) },
            "votedUsersCount" to counts.values.sum()
        )
    }

    /** GET_IMAGES_POLLS_VOTE: a picture poll's counts and the caller's choice. */
    fun getImagesPollsVote(c: Call): Reply {
        val news = record(c) ?: return failure(404, "Запись не найдена")
        val id = c.param("pollId").orEmpty()
        val poll = imagesPoll(news, id) ?: return failure(404, "Опрос не найден")
        return json(synchronized(s) { imagesResult(id, poll, voter(c)) })
    }

    /**
     * PUT_IMAGES_POLLS_VOTE: the caller's vote for answerId; one vote per voter, a second one
     * leaves the counts as they are. Answers PollImagesResponse.
     */
    fun putImagesPollsVote(c: Call): Reply {
        val news = record(c) ?: return failure(404, "Запись не найдена")
        val id = c.param("pollId").orEmpty()
        val poll = imagesPoll(news, id) ?: return failure(404, "Опрос не найден")
        val answer = c.param("answerId").orEmpty()
        if (poll.getAsJsonArray("answers").none { it.asJsonObject.get("id").asString == answer })
            return failure(400, "Неверный ответ")
        val voter = voter(c)
        return json(synchronized(s) {
            val voters = s.pollVoters.getOrPut(id) { HashMap() }
            if (voter !in voters) {
                voters[voter] = listOf(answer)
                val counts = s.pollVotes.getOrPut(id) { HashMap() }
                counts[answer] = (counts[answer] ?: 0) + 1
            }
            imagesResult(id, poll, voter)
        })
    }

    /**
     * POST_SEND_MISTAKE: keeps the report (the selected text, the text around it, the reader's
     * comment, the article's url and title) and answers MistakeResponse {status: 200}; a report
     * without the selected text gets status 400.
     */
    fun postSendMistake(c: Call): Reply {
        val fields = listOf("type", "text", "prev", "next", "description", "url", "title", "entity", "region")
            .associateWith { c.param(it).orEmpty() }
        if (fields.getValue("text").isBlank()) return json(mapOf("status" to 400, "error" to "Не выделен текст"))
        synchronized(s) { s.mistakes.add(fields) }
        return json(mapOf("status" to 200))
    }

    companion object {
        /** The reactions a record offers, as the article footer shows them. */
        val REACTIONS = listOf("like" to "Нравится", "happy" to "Смешно", "surprised" to "Удивительно",
            "angry" to "Возмутительно", "sad" to "Грустно")
    }
}
