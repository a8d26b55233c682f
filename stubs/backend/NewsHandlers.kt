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

    /** A digest block as ConfigItemObject reads it: the section kind, its data path and its texts. */
    private fun block(type: String, path: String, title: String? = null, link: String? = null,
                      button: String? = null, limit: Int? = null) = mapOf(
        "type" to type, "path" to path,
        "params" to mapOf("title" to title, "link" to link, "button_text" to button?.let { "Все новости" },
            "button_link" to button),
        "settings" to mapOf("types" to mapOf("mobile" to true, "tablet" to true, "laptop" to true), "limit" to limit)
    )

    private fun section(type: String, data: Any) = mapOf("type" to type, "data" to data)

    /** The newest records first, those of [rubric] alone when one is given. */
    private fun newest(rubric: Rubric?) = s.seed.news.filter { rubric == null || rubric.id in it.rubrics }
        .sortedByDescending { epochOf(it.publishAt) }

    private fun hasFormat(news: News, alias: String) = s.seed.formats.any { it.alias == alias && it.id in news.formats }

    /** The header's weather (WeatherSectionDataObject) for the city asked for, else the default city. */
    private fun weather(c: Call): Map<String, Any?>? {
        val alias = c.param("city")?.takeIf { it.isNotEmpty() } ?: s.seed.defaultCity
        val cur = s.seed.weather.current.firstOrNull { it.city == alias } ?: return null
        return mapOf("temperature" to cur.temperature, "temperature_feel_like" to cur.feelLike, "pressure" to cur.pressure,
            "humidity" to cur.humidity, "icon" to cur.icon,
            "city" to (s.seed.weather.cities.firstOrNull { it.alias == alias }?.title ?: alias),
            "wind" to mapOf("speed" to cur.windSpeed.toInt(), "direction" to mapOf("title" to cur.windDirection, "value" to cur.windDirection)),
            "cloud" to mapOf("title" to cur.cloud, "value" to cur.cloud))
    }

    /** The header's currency (CurrencyObject list): the latest USD and EUR rates and their change. */
    private fun currency(): List<Map<String, Any>> = listOf("USD", "EUR").mapNotNull { code ->
        val rates = s.seed.exchange.currencies.firstOrNull { it.valuta == code }?.rates?.toSortedMap() ?: return@mapNotNull null
        val values = rates.values.toList()
        val last = values.lastOrNull() ?: return@mapNotNull null
        mapOf("name" to code.lowercase(), "value" to last, "delta" to last - (values.getOrNull(values.size - 2) ?: last))
    }

    /**
     * GET_DIGEST (the main page, [rubric] null) and GET_RUBRIC (a rubric's page): DigestResponse
     * {result: {config: {header, content}, data}} as DigestResponseMapper.parse and
     * DigestDataDeserializer read it. The page's blocks in order: stories, the hot news line, top news
     * (the newest records), a section per rubric on the main page, opinions, photos and videos of the
     * day, auto and the themes strip; the header's weather, currency and traffic come from the state.
     */
    private fun digest(c: Call, rubric: Rubric?): Reply {
        val content = ArrayList<Map<String, Any?>>()
        val data = LinkedHashMap<String, Any>()
        val records = synchronized(s) { newest(rubric) }
        content += block("stories", "stories")
        content += block("hotNews", "hotNews")
        content += block("topNews", "topNews")
        data["topNews"] = section("topNews", records.take(5).map { clipped(it, c.base) })
        if (rubric == null) s.seed.rubrics.forEach { r ->
            val list = records.filter { r.id in it.rubrics }.take(3)
            if (list.isNotEmpty()) {
                val link = "${s.seed.site}/text/${r.path}/"
                content += block("listNews", "rubric-${r.path}", r.title, link, link)
                data["rubric-${r.path}"] = section("listNews", list.map { clipped(it, c.base) })
            }
        }
        val opinions = records.filter { hasFormat(it, "opinion") }
        if (opinions.isNotEmpty()) {
            content += block("opinions", "opinions", "Мнения")
            data["opinions"] = section("opinions", opinions.map { n ->
                val url = s.recordUrl(n)
                mapOf("id" to n.id, "header" to n.header, "subheader" to n.subheader, "publishAt" to n.publishAt,
                    "updatedAt" to n.publishAt, "viewsCount" to n.views, "isCommentsAllowed" to true,
                    "commentsCount" to s.comments.count { it.recordId == n.id }, "viewType" to "default",
                    "mainPhoto" to photo(n.image, c.base)?.get("url"), "urls" to mapOf("url" to url, "urlComments" to "${url}comments/"),
                    "authors" to listOf(mapOf("name" to n.author.ifEmpty { "Редакция" },
                        "avatar" to mapOf("fileName" to "${c.base}/img/author-${n.id}.png"))))
            })
        }
        val photos = records.filter { hasFormat(it, "photo") && it.image != null }
        if (photos.isNotEmpty()) {
            content += block("photosOfTheDay", "photosOfTheDay", "Фото дня", limit = photos.size)
            data["photosOfTheDay"] = section("photosOfTheDay", photos.map {
                mapOf("id" to it.id, "header" to it.header, "image" to photo(it.image, c.base), "publishAt" to it.publishAt,
                    "updatedAt" to it.publishAt, "url" to s.recordUrl(it))
            })
        }
        val videos = records.filter { it.video.isNotEmpty() }
        if (videos.isNotEmpty()) {
            content += block("videosOfTheDay", "videosOfTheDay", "Видео дня", limit = videos.size)
            data["videosOfTheDay"] = section("videosOfTheDay", videos.map {
                mapOf("id" to it.id, "header" to it.header, "publishAt" to it.publishAt, "updatedAt" to it.publishAt,
                    "url" to s.recordUrl(it), "video" to mapOf("url" to it.video, "sourceName" to "mp4",
                        "author" to (it.image?.author ?: ""), "description" to it.subheader, "previewImage" to photo(it.image, c.base)))
            })
        }
        if (s.seed.auto.isNotEmpty()) content += block("auto", "auto", "Авто")
        if (rubric == null && s.seed.themes.isNotEmpty()) content += block("themes", "themes", "Темы")
        weather(c)?.let { data["weather"] = section("weather", it) }
        currency().takeIf { it.size == 2 }?.let { data["currency"] = section("currency", it) }
        s.seed.traffic?.let { data["traffic"] = section("traffic", mapOf("icon" to it.icon, "level" to it.level.toString(), "link" to it.link)) }
        val header = listOf("weather", "currency", "traffic").filter { it in data }.associateWith { mapOf("path" to it) }
        return json(mapOf("result" to mapOf("config" to mapOf("header" to header.ifEmpty { null }, "content" to content), "data" to data)))
    }

    fun getDigest(c: Call): Reply = digest(c, null)

    /** GET_RUBRIC: the digest of the rubric named in the path (its path, id or title). */
    fun getRubric(c: Call): Reply {
        val name = c.param("rubricName").orEmpty()
        val rubric = s.seed.rubrics.firstOrNull { name == it.path || name == it.id.toString() || name == it.title }
            ?: return failure(404, "Рубрика не найдена")
        return digest(c, rubric)
    }

    /**
     * GET_STORIES: StoriesResponse {data: [{id, title, image {url}, slides [{id, position, image {url},
     * reference {text, url}}]}]}; each slide leads to its record.
     */
    fun getStories(c: Call): Reply = json(mapOf("data" to s.seed.stories.map { story ->
        mapOf("id" to story.id, "title" to story.title, "image" to mapOf("url" to "${c.base}/img/${story.image}##png"),
            "slides" to story.slides.mapIndexed { i, slide ->
                mapOf("id" to slide.id, "position" to i, "image" to mapOf("url" to "${c.base}/img/${slide.image}##png"),
                    "reference" to s.news(slide.recordId)?.let { mapOf("text" to slide.text, "url" to s.recordUrl(it)) })
            })
    }))

    /** GET_AUTO: the car ads, as AutoDataResponse {data [AutoItemResponseObject], statusCode, type}. */
    fun getAuto(c: Call): Reply = json(mapOf("statusCode" to 200, "type" to "auto", "data" to s.seed.auto.map {
        mapOf("mark" to it.mark, "model" to it.model, "year" to it.year, "mileage" to it.mileage, "price" to it.price,
            "transmission" to it.transmission, "url" to "https://auto.news42.example/cars/${it.id}/",
            "image" to "${c.base}/img/${it.image}.png",
            "images" to mapOf("image320x240" to "${c.base}/img/${it.image}.png", "image92x69" to "${c.base}/img/${it.image}_92.png"))
    }))
}
