package unnamed

import java.util.regex.Matcher

/**
 * The operations a site link can lead to, named by their operationId in the config's link
 * patterns; each builds its ResolvedLink from the values of the pattern's parameters.
 */
enum class OperationType : ResolvingStrategy {
    GET_NEWS_DETAILS {
        override fun resolve(matcher: Matcher, pattern: ParameterizedPattern): ResolvedLink? =
            values(matcher, pattern)["recordId"]?.let { RecordLink(null, it) }
    },
    GET_COMMENTS_WITH_TOP {
        override fun resolve(matcher: Matcher, pattern: ParameterizedPattern): ResolvedLink? =
            values(matcher, pattern)["recordId"]?.let { CommentIdentity(null, it) }
    },
    GET_LIST {
        override fun resolve(matcher: Matcher, pattern: ParameterizedPattern): ResolvedLink? {
            val values = values(matcher, pattern)
            return ArticleLink(
                id = values["recordId"],
                query = values["query"],
                theme = values["theme"],
                rubric = values["rubric"],
                format = values["format"],
                tag = values["tag"]
            )
        }
    },
    GET_STATIC_PAGE {
        override fun resolve(matcher: Matcher, pattern: ParameterizedPattern): ResolvedLink? =
            TitledSubtitle(values(matcher, pattern)["name"], matcher.group())
    };

    override val operationId: String
        get() = name

    /**
     * Each parameter's value by group name: the group's text, its fixed value, or the group's
     * text looked up in its map. Groups that did not match are left out.
     */
    protected fun values(matcher: Matcher, pattern: ParameterizedPattern): Map<String, String> {
        val values = HashMap<String, String>()
        pattern.parameters.forEach { parameter ->
            val value = when (parameter) {
                is GroupValue -> parameter.value
                is ParamGroup -> group(matcher, parameter.groupName)?.let { parameter.map[it] }
                else -> group(matcher, parameter.groupName)
            }
            if (!value.isNullOrEmpty()) values[parameter.groupName] = value
        }
        return values
    }

    private fun group(matcher: Matcher, name: String): String? =
        try {
            matcher.group(name)
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object {
        fun from(operationId: String?): OperationType? = values().firstOrNull { it.name == operationId }
    }
}
