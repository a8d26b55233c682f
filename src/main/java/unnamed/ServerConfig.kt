/*
 * Holds servers, per-method request templates, a default city and patterns.
 */
package unnamed

class ServerConfig(
        val servers: List<String>,
        val requestTemplates: Map<ApiMethod, RequestTemplate>,
        val defaultCity: String,
        val regexList: List<ParameterizedPattern>
)
