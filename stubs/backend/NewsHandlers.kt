/*
 * News operations of the back-end stand-in (see BackendServer.kt), answering NewsService's calls.
 * Where the app's response class is missing, each function says which code reads its JSON.
 */
package backend

/** A photo as PhotoBlockResponseObject / NewsBlocksDeserializer.createPhotoBlock read it; "##" is the
 *  size placeholder that the app's image helpers replace ("_300."). */
fun photo(image: Photo?, base: String): Map<String, Any>? = image?.let {
    mapOf("url" to "$base/img/${it.name}##png", "width" to it.width, "height" to it.height,
        "author" to it.author, "description" to it.description)
}

class NewsHandlers(private val s: BackendState) {

    private fun rubric(id: Int) = s.seed.rubrics.firstOrNull { it.id == id }
        ?.let { mapOf("id" to it.id, "name" to it.title, "url" to "${s.seed.site}/text/${it.path}/") }

    private fun theme(theme: Theme) = mapOf("id" to theme.id, "name" to theme.title, "url" to "${s.seed.site}/theme/${theme.alias}/")

    private fun format(id: Long) = s.seed.formats.firstOrNull { it.id == id }
        ?.let { mapOf("id" to it.id, "name" to it.name, "url" to "${s.seed.site}/format/${it.alias}/") }

    /** A record as ClippedDetailsDataResponseObject reads it (ListMapper.toNewsItem). */
    private fun clipped(news: News, base: String): Map<String, Any?> = mapOf(
        "id" to news.id,
        "commentsCount" to s.comments.count { it.recordId == news.id },
        "formats" to news.formats.mapNotNull { format(it) },
        "header" to news.header,
        "lead" to news.lead,
        "mainPhoto" to photo(news.image, base),
        "trend" to "",
        "publishAt" to news.publishAt,
        "updatedAt" to news.publishAt,
        "rubrics" to news.rubrics.mapNotNull { rubric(it) },
        "subheader" to news.subheader,
        "themes" to news.themes.mapNotNull { id -> s.seed.themes.firstOrNull { it.id == id }?.let { theme(it) } },
        "viewsCount" to news.views,
        "viewType" to "default"
    )

    /**
     * GET_LIST: the records that pass every filter given (rubric, theme, tag, format, search text),
     * newest first, one page of pageSize from page 1 on. ListResponse is missing from the app; the
     * shape {result: {data: {data: [record], meta: {themes: [category]}}}} is what
     * NewsRepositoryImpl2.getNewsList reads (result.data.data, result.data.meta.themes[0].name as the
     * cross link), with ListDataDeserializer on result.data.
     */
    fun getList(c: Call): Reply {
        val page = c.int("page", 1).coerceAtLeast(1)
        val size = c.int("pageSize", 20).coerceIn(1, 100)
        val rubric = c.param("rubric")?.let { r -> s.seed.rubrics.firstOrNull { r == it.path || r == it.id.toString() || r == it.title } }
        val themeKey = c.param("themeId") ?: c.param("themeAlias")
        val theme = themeKey?.let { t -> s.seed.themes.firstOrNull { t == it.id.toString() || t == it.alias } }
        val format = c.param("format")?.let { f -> s.seed.formats.firstOrNull { f == it.id.toString() || f == it.alias } }
        val tag = c.param("tag")
        val text = c.param("text")?.trim()?.takeIf { it.isNotEmpty() }
        // A filter that names nothing known leaves no record, as a search for it would.
        if ((c.param("rubric") != null && rubric == null) || (themeKey != null && theme == null) ||
            (c.param("format") != null && format == null)) return json(listResponse(emptyList(), theme, 0))
        val found = synchronized(s) {
            s.seed.news.filter { n ->
                (rubric == null || rubric.id in n.rubrics) &&
                    (theme == null || theme.id in n.themes) &&
                    (format == null || format.id in n.formats) &&
                    (tag == null || n.tags.any { it.equals(tag, ignoreCase = true) }) &&
                    (text == null || (listOf(n.header, n.subheader, n.lead) + n.text).any { it.contains(text, ignoreCase = true) })
            }.sortedByDescending { epochOf(it.publishAt) }
        }
        val items = synchronized(s) { found.drop((page - 1) * size).take(size).map { clipped(it, c.base) } }
        return json(listResponse(items, theme, found.size))
    }

    private fun listResponse(items: List<Any>, theme: Theme?, total: Int) = mapOf("result" to mapOf("data" to mapOf(
        "data" to items,
        "meta" to mapOf("themes" to listOfNotNull(theme?.let { theme(it) }), "total" to total)
    )))

    /**
     * GET_MENU: rubrics, themes and the hot news line. MenuResponse is missing from the app; the
     * shape is what MenuResponseMapper.parse reads: rubrics.data [id, path, title], themes.data
     * [link, status, title] (ThemesResponseObject), hotNews.data {type, text, url, absoluteUrl}.
     */
    fun getMenu(c: Call): Reply {
        val hot = s.seed.hotNews?.let { h -> s.news(h.recordId)?.let { h to s.recordUrl(it) } }
        return json(mapOf(
            "rubrics" to mapOf("statusCode" to 200, "type" to "rubrics",
                "data" to s.seed.rubrics.map { mapOf("id" to it.id, "path" to it.path, "title" to it.title) }),
            "themes" to mapOf("statusCode" to 200, "type" to "themes",
                "data" to s.seed.themes.map { mapOf("link" to "${s.seed.site}/theme/${it.alias}/", "status" to it.status, "title" to it.title) }),
            "hotNews" to hot?.let { (h, url) ->
                mapOf("data" to mapOf("type" to h.type, "text" to h.text, "url" to url.substringAfter(s.seed.site), "absoluteUrl" to url))
            }
        ))
    }

    /** Who votes: the signed-in user, else the device, else the session. */
    private fun voter(c: Call): String = s.userByToken(c.param("X-App-Auth"))?.let { "user:${it.id}" }
        ?: c.param("X-App-Device-Id")?.takeIf { it.isNotEmpty() }?.let { "device:$it" }
        ?: "session:${c.param("X-App-Session").orEmpty()}"

    /** GET_ARTICLE_VOTES: the caller's vote on the record ("" when none), as ArticleVotesResponse {vote, status}. */
    fun getArticleVotes(c: Call): Reply {
        val news = c.long("recordId")?.let { s.news(it) } ?: return failure(404, "Запись не найдена")
        val vote = synchronized(s) { s.articleVotes[news.id]?.get(voter(c)) }
        return json(mapOf("vote" to (vote ?: ""), "status" to 200))
    }

    /** PUT_ARTICLE_VOTES: stores the caller's vote on the record; NewsRepositoryImpl2.sendVote wants status 200. */
    fun putArticleVotes(c: Call): Reply {
        val news = c.long("recordId")?.let { s.news(it) } ?: return failure(404, "Запись не найдена")
        val vote = c.param("vote")?.takeIf { it.isNotEmpty() } ?: return failure(400, "Не указан голос")
        synchronized(s) { s.articleVotes.getOrPut(news.id) { HashMap() }[voter(c)] = vote }
        return json(mapOf("vote" to vote, "status" to 200))
    }

    /**
     * PUT_HITS: counts a view of the record. StatusResponse is missing from the app; its shape
     * {status, delta} is what NewsRepositoryImpl2.getSessionDelta reads: status "400" (a session
     * token this server did not hand out) makes the app retry once with its other token; delta is
     * the record's view count.
     */
    fun putHits(c: Call): Reply {
        val news = c.long("recordId")?.let { s.news(it) } ?: return failure(404, "Запись не найдена")
        val token = c.param("X-App-Session").orEmpty()
        return synchronized(s) {
            if (s.sessions.none { token.startsWith("1:$it") }) json(mapOf("status" to "400"))
            else {
                news.views++
                json(mapOf("status" to "200", "delta" to news.views))
            }
        }
    }

    fun getDigest(c: Call): Reply = notYet(c)

    fun getRubric(c: Call): Reply = notYet(c)

    fun getNewsDetails(c: Call): Reply = notYet(c)

    fun getStories(c: Call): Reply = notYet(c)

    fun getPosts(c: Call): Reply = notYet(c)

    fun getAuto(c: Call): Reply = notYet(c)

    fun getPolls(c: Call): Reply = notYet(c)

    fun postPolls(c: Call): Reply = notYet(c)

    fun getImagesPollsVote(c: Call): Reply = notYet(c)

    fun putImagesPollsVote(c: Call): Reply = notYet(c)

    fun postSendMistake(c: Call): Reply = notYet(c)
}
