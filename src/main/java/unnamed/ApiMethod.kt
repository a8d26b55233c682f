package unnamed

/**
 * The operations of the API, each named by its operationId in the config document, which gives
 * its path, method and parameters.
 */
enum class ApiMethod {
    GET_LIST,
    GET_DIGEST,
    GET_RUBRIC,
    GET_NEWS_DETAILS,
    GET_MENU,
    GET_STORIES,
    GET_POSTS,
    GET_AUTO,
    GET_POLLS,
    POST_POLLS,
    GET_ARTICLE_VOTES,
    PUT_ARTICLE_VOTES,
    GET_IMAGES_POLLS_VOTE,
    PUT_IMAGES_POLLS_VOTE,
    PUT_HITS,
    POST_SEND_MISTAKE,
    GET_COMMENTS_WITH_TOP,
    POST_SEND_COMMENT,
    PUT_COMMENT_VOTE,
    GET_NEW_COMMENTS,
    GET_USER_COMMENTS,
    GET_NEW_ANSWERS,
    GET_NEW_ANSWERS_COUNT,
    DELETE_NEW_ANSWERS,
    GET_STATIC_PAGE,
    GET_SESSION,
    POST_AUTH,
    POST_REGISTER,
    PATCH_CONFIRM,
    POST_RESEND_CODE,
    POST_RESTORE_PASSWORD,
    POST_CHANGE_PASSWORD,
    GET_USER_PROFILE,
    GET_USER_ACCOUNT,
    POST_UPDATE_USER_PROFILE,
    GET_COMPANY_DATA,
    POST_SUPPORT,
    POST_EDITORIAL_OFFICE,
    POST_RECORD_FEEDBACK;

    companion object {
        /** The operation with this operationId, or null for one the app does not call. */
        fun fromOperationId(operationId: String): ApiMethod? =
            values().firstOrNull { it.name == operationId }
    }
}
