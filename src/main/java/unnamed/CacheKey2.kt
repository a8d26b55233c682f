package unnamed

/**
 * The feedback forms whose drafts FeedbackFormStorage keeps; key prefixes each form's preference
 * keys, so the two drafts never overwrite each other.
 */
enum class CacheKey2(val key: String) {
    SUPPORT("support_"),
    SEND_NEWS("send_news_")
}
