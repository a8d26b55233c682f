/*
 * Walks the config document's paths and records a RequestTemplate for each HTTP verb present under
 * a path, keyed by the operation that verb names. Region data is kept only when it names no region
 * or names the given one. Unknown operations, parameters and link operations are skipped rather
 * than failing the whole mapping. Missing lists become empty.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import ru.fenroria.news.lib.config.data.response.PathInfoResponseObject
import ru.fenroria.news.lib.config.data.response.RegionDataResponseObject

/**
 * Turns the config document into a ServerConfig: the servers, one RequestTemplate per operation
 * the app knows (ApiMethod), and the region's default city and link patterns.
 */
object ConfigMapping {

    fun toConfigurationMap(response: ConfigurationResponse, regionId: Int): ServerConfig {
        val templates = HashMap<ApiMethod, RequestTemplate>()
        // The templates map is keyed by operation alone. If two paths or verbs name the same
        // operation, the one visited last wins; within a path the order is GET, POST, PUT, PATCH,
        // DELETE.
        response.paths?.forEach { (path, methods) ->
            addTemplate(templates, path, HttpMethod.GET, methods.get)
            addTemplate(templates, path, HttpMethod.POST, methods.post)
            addTemplate(templates, path, HttpMethod.PUT, methods.put)
            addTemplate(templates, path, HttpMethod.PATCH, methods.patch)
            addTemplate(templates, path, HttpMethod.DELETE, methods.delete)
        }
        // Region data given for another region is not this app's.
        val regionData = response.regionData?.takeIf { it.regionId == null || it.regionId == regionId }
        return ServerConfig(
                response.servers?.mapNotNull { it.url } ?: emptyList(),
                templates,
                regionData?.defaultCity ?: "",
                regionData?.regexList?.mapNotNull { toPattern(it) } ?: emptyList()
        )
    }

    /** Operations and parameters that the app does not name are left out. */
    private fun addTemplate(templates: MutableMap<ApiMethod, RequestTemplate>, path: String, type: HttpMethod, info: PathInfoResponseObject?) {
        // A missing verb entry, a missing operationId, or an id that ApiMethod does not know all
        // return here without touching the map.
        val method = info?.operationId?.let { ApiMethod.fromOperationId(it) } ?: return
        val parameters = LinkedHashMap<RequestParam, ParamInfo>()
        info.parameters?.forEach { parameter ->
            val name = parameter.name ?: return@forEach
            val key = RequestParam.fromParameterName(name) ?: return@forEach
            // A parameter with no place is parsed from an empty string, and one with no schema
            // default gets an empty default.
            parameters[key] = ParamInfo(name, parameter.required, ParamLocation.parse(parameter.place ?: ""),
                    parameter.schema?.default ?: "")
        }
        templates[method] = RequestTemplate(path, info.tags ?: emptyList(), parameters, info.accept, type)
    }

    private fun toPattern(item: RegionDataResponseObject.RegexResponseObject): ParameterizedPattern? {
        // A null or empty regex, or an unknown operation, drops the whole pattern through
        // mapNotNull in the caller.
        val regex = item.regex?.takeIf { it.isNotEmpty() } ?: return null
        val operation = OperationType.from(item.operationId) ?: return null
        val parameters: List<NamedGroup> = item.parameters?.map { parameter ->
            val groupName = parameter.groupName ?: ""
            // A non-empty default wins over a map. A group with default "1" and a map becomes a
            // GroupValue, and a group with neither becomes a plain NamedGroup, its name empty if
            // none was given.
            when {
                !parameter.defaultValue.isNullOrEmpty() -> GroupValue(groupName, parameter.defaultValue)
                !parameter.map.isNullOrEmpty() -> ParamGroup(groupName, parameter.map)
                else -> NamedGroup(groupName)
            }
        } ?: emptyList()
        return ParameterizedPattern(regex, operation, parameters)
    }
}
