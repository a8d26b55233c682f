package unnamed

/** How an article is laid out: as news or as an article; unspecified until the server says. */
enum class Appearance {
    UNSPECIFIED, NEWS, ARTICLES;

    companion object {
        /** The appearance stored under its name; anything else is UNSPECIFIED. */
        fun fromType(type: String?): Appearance = values().firstOrNull { it.name == type } ?: UNSPECIFIED
    }
}
