package unnamed

/**
 * The parameters that request classes pass, each with the name it has in the config document and
 * on the wire: lowerCamelCase of the constant (REGION_ID is regionId), except the X-App-* headers.
 * CommentsParam, ApiParam and ParamKey name the same enum.
 */
enum class RequestParam(val parameterName: String) {
    X_APP_AUTH("X-App-Auth"),
    X_APP_SESSION("X-App-Session"),
    X_APP_DEVICE_ID("X-App-Device-Id"),
    ABOUT("about"),
    ANSWER("answer"),
    ANSWER_ID("answerId"),
    APP_NAME("appName"),
    ATTACHES("attaches"),
    AVATAR("avatar"),
    BIRTHDAY("birthday"),
    CITY("city"),
    CODE("code"),
    COMMENT_ID("commentId"),
    CONTACT("contact"),
    CONTACT_ID("contactId"),
    CONTENT("content"),
    DESCRIPTION("description"),
    EMAIL("email"),
    ENTITY("entity"),
    FORMAT("format"),
    IDS("ids"),
    LAST_TIME("lastTime"),
    LIMIT("limit"),
    LOGIN("login"),
    NAME("name"),
    NEW_AVATAR_FILE("newAvatarFile"),
    NEXT("next"),
    NICK("nick"),
    PAGE("page"),
    PAGE_SIZE("pageSize"),
    PARENT_ID("parentId"),
    PASSWORD("password"),
    PHONE("phone"),
    POLL_ID("pollId"),
    PREV("prev"),
    PROFILE_ID("profileId"),
    PROJECT_TITLE("projectTitle"),
    RECORD_ID("recordId"),
    REGION("region"),
    REGION_ID("regionId"),
    RUBRIC("rubric"),
    RUBRIC_NAME("rubricName"),
    SEARCH_DATE("searchDate"),
    SEX("sex"),
    SORT("sort"),
    TAG("tag"),
    TEXT("text"),
    THEME_ALIAS("themeAlias"),
    THEME_ID("themeId"),
    TITLE("title"),
    TYPE("type"),
    URL("url"),
    USERNAME("username"),
    USER_REGION("userRegion"),
    VIEWS_TYPE("viewsType"),
    VOTE("vote");

    companion object {
        /** The constant whose wire name is [parameterName], or null for a parameter the app does not pass. */
        fun fromParameterName(parameterName: String): RequestParam? =
            values().firstOrNull { it.parameterName == parameterName }
    }
}

typealias CommentsParam = RequestParam

typealias ApiParam = RequestParam

typealias ParamKey = RequestParam
