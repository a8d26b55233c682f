/*
 * The operations of the back-end stand-in (see BackendServer.kt) and the config document that
 * declares them, in the shape ConfigurationResponse reads: `servers` [{url}], `paths` (path to
 * method to {operationId, tags, parameters [{name, in, required, schema {type, default}}],
 * responses."200".content.<media type>}, as PathInfoResponseObject, PathParametersResponseObject
 * and AcceptAdapter read them) and `x-custom` (RegionDataResponseObject: defaultCity and the link
 * regexes, named as ServerConfig and RegexItemStoredObject/RegexParameterStoredObject name them).
 *
 * operationId is the ApiMethod constant that the app's request classes name. A parameter's name is
 * the wire name of the parameter enum constant (CommentsParam = RequestParam = ApiParam = ParamKey)
 * that RequestBuilder writes: lowerCamelCase of the constant (REGION_ID -> regionId, PAGE_SIZE ->
 * pageSize), except the X_APP_* headers (X_APP_AUTH -> X-App-Auth). Each operation declares every
 * parameter its request classes pass; RequestBuilder drops a parameter that the template lacks.
 */
package backend

class Param(val name: String, val place: String, val required: Boolean, val default: String?)

class Operation(
    val id: String,
    val method: String,
    val path: String,
    val tag: String,
    val params: List<Param>,
    val handler: (Call) -> Reply
)

private fun path(name: String) = Param(name, "path", true, null)
private fun query(name: String, required: Boolean = false, default: String? = null) = Param(name, "query", required, default)
private fun header(name: String) = Param(name, "header", false, null)

private const val MEDIA = "application/json"

private val auth = header("X-App-Auth")
private val session = header("X-App-Session")
private val device = header("X-App-Device-Id")
private val region = query("regionId")
private val project = query("projectTitle", true, "NEWS42")

/** Every operation the app's request classes name, with its handler. */
fun operations(state: BackendState): List<Operation> {
    val news = NewsHandlers(state)
    val details = DetailsHandlers(state)
    val comments = CommentsHandlers(state)
    val account = AccountHandlers(state)
    fun op(id: String, method: String, path: String, tag: String, vararg params: Param, handler: (Call) -> Reply) =
        Operation(id, method, path, tag, params.toList(), handler)
    return listOf(
        // news: NewsService
        op("GET_DIGEST", "GET", "/v1/digest/", "news", region, query("city"), handler = news::getDigest),
        op("GET_RUBRIC", "GET", "/v1/digest/{rubricName}/", "news", path("rubricName"), region, query("city"),
            handler = news::getRubric),
        op("GET_LIST", "GET", "/v1/records/", "news", region, query("rubric"), query("themeId"), query("tag"),
            query("format"), query("text"), query("themeAlias"), query("page", true, "1"),
            query("pageSize", true, "20"), handler = news::getList),
        // GetNewsDetailsRequest(id, url, from) is missing from the app, and so is its ApiMethod
        // constant; this operation is named after the request class.
        op("GET_NEWS_DETAILS", "GET", "/v1/records/details/", "news", query("recordId"), query("url"), region,
            handler = details::getNewsDetails),
        op("GET_MENU", "GET", "/v1/menu/", "news", region, handler = news::getMenu),
        op("GET_STORIES", "GET", "/v1/stories/", "news", region, handler = news::getStories),
        op("GET_POSTS", "GET", "/v1/records/{recordId}/posts/", "news", path("recordId"), query("lastTime"), region,
            handler = details::getPosts),
        op("GET_AUTO", "GET", "/v1/auto/", "news", region, handler = news::getAuto),
        op("GET_POLLS", "GET", "/v1/records/{recordId}/polls/", "news", path("recordId"), region, auth,
            handler = details::getPolls),
        op("POST_POLLS", "POST", "/v1/records/{recordId}/polls/{pollId}/", "news", path("recordId"), path("pollId"),
            region, query("answer"), auth, handler = details::postPolls),
        op("GET_ARTICLE_VOTES", "GET", "/v1/records/{recordId}/votes/", "news", path("recordId"), region, auth,
            session, device, handler = news::getArticleVotes),
        op("PUT_ARTICLE_VOTES", "PUT", "/v1/records/{recordId}/votes/", "news", path("recordId"), region,
            query("vote", true), auth, session, device, handler = news::putArticleVotes),
        op("GET_IMAGES_POLLS_VOTE", "GET", "/v1/records/{recordId}/images-polls/{pollId}/", "news", path("recordId"),
            path("pollId"), region, auth, session, device, handler = details::getImagesPollsVote),
        op("PUT_IMAGES_POLLS_VOTE", "PUT", "/v1/records/{recordId}/images-polls/{pollId}/", "news", path("recordId"),
            path("pollId"), query("answerId", true), region, auth, session, device, handler = details::putImagesPollsVote),
        op("PUT_HITS", "PUT", "/v1/records/{recordId}/hits/", "news", path("recordId"), region,
            query("viewsType", true, "mobile"), session, handler = news::putHits),
        op("POST_SEND_MISTAKE", "POST", "/v1/mistakes/", "news", query("type"), query("text"), query("prev"),
            query("next"), query("description"), query("url"), query("title"), query("entity"), query("region"),
            project, session, handler = details::postSendMistake),
        // comments: CommentsApi
        op("GET_COMMENTS_WITH_TOP", "GET", "/v1/records/{recordId}/comments/", "comments", path("recordId"), region,
            auth, query("sort"), query("page", true, "1"), query("pageSize", true, "20"),
            handler = comments::getCommentsWithTop),
        op("POST_SEND_COMMENT", "POST", "/v1/records/{recordId}/comments/", "comments", path("recordId"), region,
            query("text", true), query("parentId"), query("userRegion"), query("nick"), auth,
            handler = comments::postSendComment),
        // CommentVoteRequest(CommentVoteParams(recordId, commentId, vote, userId, token, regionId)) is
        // missing from the app with its ApiMethod constant; named here after the request class.
        op("PUT_COMMENT_VOTE", "PUT", "/v1/records/{recordId}/comments/{commentId}/votes/", "comments",
            path("recordId"), path("commentId"), query("vote", true), query("profileId"), region, auth,
            handler = comments::putCommentVote),
        op("GET_NEW_COMMENTS", "GET", "/v1/comments/new/", "comments", query("recordId"), query("profileId"),
            query("searchDate"), query("limit", true, "20"), region, auth, handler = comments::getNewComments),
        op("GET_USER_COMMENTS", "GET", "/v1/users/{profileId}/comments/", "comments", path("profileId"), region, auth,
            query("page", true, "1"), query("pageSize", true, "20"), handler = comments::getUserComments),
        op("GET_NEW_ANSWERS", "GET", "/v1/users/{profileId}/answers/", "comments", path("profileId"), region, auth,
            handler = comments::getNewAnswers),
        op("GET_NEW_ANSWERS_COUNT", "GET", "/v1/users/{profileId}/answers/count/", "comments", path("profileId"),
            region, auth, handler = comments::getNewAnswersCount),
        op("DELETE_NEW_ANSWERS", "DELETE", "/v1/users/{profileId}/answers/", "comments", path("profileId"), region,
            query("ids", true), auth, handler = comments::deleteNewAnswers),
        op("GET_STATIC_PAGE", "GET", "/v1/pages/{name}/", "comments", path("name"), region,
            handler = account::getStaticPage),
        // auth and profile: ProfileApiService
        op("GET_SESSION", "GET", "/v1/session/", "auth", handler = account::getSession),
        op("POST_AUTH", "POST", "/v1/auth/", "auth", query("username", true), query("password", true),
            query("appName", true, "nuevo"), handler = account::postAuth),
        op("POST_REGISTER", "POST", "/v1/register/", "auth", query("login", true), query("password", true), session,
            handler = account::postRegister),
        op("PATCH_CONFIRM", "PATCH", "/v1/register/", "auth", query("login", true), query("code", true), session,
            handler = account::patchConfirm),
        op("POST_RESEND_CODE", "POST", "/v1/register/code/", "auth", query("login", true), session,
            handler = account::postResendCode),
        op("POST_RESTORE_PASSWORD", "POST", "/v1/password/restore/", "auth", query("login", true), session,
            handler = account::postRestorePassword),
        op("POST_CHANGE_PASSWORD", "POST", "/v1/password/", "auth", query("login", true), query("code", true),
            query("password", true), session, handler = account::postChangePassword),
        op("GET_USER_PROFILE", "GET", "/v1/users/{profileId}/", "profile", path("profileId"), region, auth,
            handler = account::getUserProfile),
        op("GET_USER_ACCOUNT", "GET", "/v1/account/", "profile", region, auth, handler = account::getUserAccount),
        op("POST_UPDATE_USER_PROFILE", "POST", "/v1/users/{profileId}/", "profile", path("profileId"), region, auth,
            query("nick"), query("sex"), query("avatar"), query("birthday"), query("about"), query("newAvatarFile"),
            handler = account::postUpdateUserProfile),
        op("GET_COMPANY_DATA", "GET", "/v1/company/", "profile", region, handler = account::getCompanyData),
        // support: SupportApi
        op("POST_SUPPORT", "POST", "/v1/support/", "support", query("content", true), query("phone"), query("email"),
            query("attaches"), project, session, handler = account::postSupport),
        op("POST_EDITORIAL_OFFICE", "POST", "/v1/feedback/", "support", query("content", true), query("contact"),
            region, query("recordId"), query("attaches"), project, session, handler = account::postEditorialOffice),
        op("POST_RECORD_FEEDBACK", "POST", "/v1/feedback/record/", "support", query("content", true),
            query("contact"), query("contactId"), region, query("recordId"), query("attaches"), project, session,
            handler = account::postRecordFeedback)
    )
}

/** The document at BackendServer.CONFIG_PATH, with [base] as its only server. */
fun configDocument(base: String, operations: List<Operation>, seed: Seed): Map<String, Any> {
    val paths = LinkedHashMap<String, MutableMap<String, Any>>()
    for (op in operations) {
        paths.getOrPut(op.path) { LinkedHashMap() }[op.method.lowercase()] = mapOf(
            "operationId" to op.id,
            "tags" to listOf(op.tag),
            "parameters" to op.params.map { p ->
                mapOf("name" to p.name, "in" to p.place, "required" to p.required,
                    "schema" to listOfNotNull("type" to "string", p.default?.let { "default" to it }).toMap())
            },
            "responses" to mapOf("200" to mapOf("description" to "OK", "content" to mapOf(MEDIA to emptyMap<String, Any>())))
        )
    }
    return mapOf(
        "openapi" to "3.0.1",
        "info" to mapOf("title" to "news back-end stand-in", "version" to "1"),
        "servers" to listOf(mapOf("url" to base)),
        "paths" to paths,
        "x-custom" to regionData(seed)
    )
}

/**
 * Default weather city and the site-link regexes that RegexLinkResolver matches. Each regex names
 * the operation the link leads to (OperationType, missing from the app, is built from these ids)
 * and its parameters: a named group, a group with a fixed value (defaultValue) or a group whose
 * value is looked up in a map.
 */
private fun regionData(seed: Seed): Map<String, Any> {
    val site = "^https?://(?:www\\.)?" + seed.site.substringAfter("://").replace(".", "\\.")
    fun group(name: String) = mapOf("groupName" to name)
    fun link(regex: String, operationId: String, vararg parameters: Map<String, Any>) =
        mapOf("regex" to site + regex, "operationId" to operationId, "parameters" to parameters.toList())
    return mapOf(
        "regionId" to seed.regionId,
        "defaultCity" to seed.defaultCity,
        "regexList" to listOf(
            link("/text/[\\w-]+/\\d{4}/\\d{2}/\\d{2}/(?<recordId>\\d+)/comments/?", "GET_COMMENTS_WITH_TOP", group("recordId")),
            link("/text/[\\w-]+/\\d{4}/\\d{2}/\\d{2}/(?<recordId>\\d+)/?$", "GET_NEWS_DETAILS", group("recordId")),
            link("/text/(?<rubric>[\\w-]+)/?$", "GET_LIST", group("rubric")),
            link("/theme/(?<theme>[\\w-]+)/?$", "GET_LIST", group("theme")),
            link("/tags/(?<tag>[^/?#]+)/?$", "GET_LIST", group("tag")),
            link("/format/(?<format>[\\w-]+)/?$", "GET_LIST",
                mapOf("groupName" to "format", "map" to seed.formats.associate { it.alias to it.id.toString() })),
            link("/photo/?$", "GET_LIST",
                mapOf("groupName" to "format", "defaultValue" to (seed.formats.firstOrNull { it.alias == "photo" }?.id?.toString() ?: ""))),
            link("/search/\\?text=(?<query>[^&#]+)", "GET_LIST", group("query")),
            link("/page/(?<name>[\\w-]+)/?$", "GET_STATIC_PAGE", group("name"))
        )
    )
}
