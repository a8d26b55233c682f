package ru.fenroria.news.lib.config.data.response

/**
 * The config's `x-custom` data for a region: the default weather city and the site-link regexes,
 * each naming the operation a matching link leads to and how its groups fill that operation's
 * parameters (a named group, a fixed defaultValue, or a value looked up in map).
 */
class RegionDataResponseObject(
        val regionId: Int?,
        val defaultCity: String?,
        val regexList: List<RegexResponseObject>?
) {

    class RegexResponseObject(
            val regex: String?,
            val operationId: String?,
            val parameters: List<RegexParameterResponseObject>?
    )

    class RegexParameterResponseObject(
            val groupName: String?,
            val defaultValue: String?,
            val map: Map<String, String>?
    )
}
