/*
 * Assembles a NetworkRequest from a RequestTemplate, starting from the template's path, accept
 * value and parameter map. addParameter routes each declared parameter, by location and HTTP
 * method, into headers, the path, form fields or query pairs, and strikes it from the pending set.
 * build fills in any pending required parameter that has a non-empty default, then hands over the
 * collected pieces.
 */
package unnamed

class RequestBuilder(private val requestTemplate: RequestTemplate) {
    private var accept: String
    private var baseUrl: String? = null
    private val pendingParams: MutableMap<CommentsParam, ParamInfo>
    private val queries: MutableMap<String, String> = LinkedHashMap()
    private val headers: MutableMap<String, String> = LinkedHashMap()
    private val formFields: MutableMap<String, String> = LinkedHashMap()
    private val multipartParts: MutableList<Pair<String, String>> = ArrayList()
    private var url: String

    fun addMultipart(multipart: List<Pair<CommentsParam, String>>) {
        for ((first, value) in multipart) {
            // Undeclared keys are skipped, while declared parts keep their order, and repeated
            // keys are all kept, unlike in the map-backed fields.
            if (!requestTemplate.parameters.containsKey(first)) {
                continue
            }
            multipartParts.add(Pair(first.parameterName, value))
        }
    }

    fun addParameter(key: CommentsParam, value: String) {
        if (!requestTemplate.parameters.containsKey(key)) {
            return
        }
        val wf = requestTemplate.parameters[key] ?: return
        if (wf.location === ParamLocation.HEADER) {
            headers[key.parameterName] = value
        } else if (wf.location === ParamLocation.PATH) {
            // Every {name} placeholder is replaced. For example, path /news/{id} with id 5 becomes
            // /news/5, and a path without the placeholder is left unchanged.
            url = url.replace("{" + key.parameterName + "}", value)
        } else if (requestTemplate.type === HttpMethod.POST && wf.location === ParamLocation.QUERY) {
            formFields[key.parameterName] = value
        } else if (requestTemplate.type === HttpMethod.PATCH && wf.location === ParamLocation.QUERY) {
            formFields[key.parameterName] = value
        } else if (requestTemplate.type === HttpMethod.GET && wf.location === ParamLocation.QUERY) {
            queries[key.parameterName] = value
        } else if (requestTemplate.type === HttpMethod.PUT && wf.location === ParamLocation.QUERY) {
            queries[key.parameterName] = value
        } else if (requestTemplate.type === HttpMethod.DELETE && wf.location === ParamLocation.QUERY) {
            queries[key.parameterName] = value
        }
        pendingParams.remove(key)
    }

    fun addParameters(parameters: Map<CommentsParam, String>) {
        for ((key, value) in parameters) {
            addParameter(key, value)
        }
    }

    fun build(): NetworkRequest {
        // The loop runs over a copy because addParameter removes keys from pendingParams. Optional
        // or default-less parameters that were never added stay out of the request.
        for ((key, value) in HashMap(pendingParams)) {
            if (value.isRequired && !value.defaultValue.isEmpty()) {
                addParameter(key, value.defaultValue)
            }
        }
        val list: MutableList<Pair<String, String>> = ArrayList()
        for ((key, value) in queries) {
            list.add(Pair(key, value))
        }
        return NetworkRequest(
            baseUrl ?: "",
            url,
            list,
            accept,
            headers,
            formFields,
            multipartParts
        )
    }

    fun setBaseUrl(baseUrl: String?) {
        this.baseUrl = baseUrl
    }

    init {
        pendingParams = HashMap(requestTemplate.parameters)
        url = requestTemplate.path
        accept = requestTemplate.accept
        headers["Accept"] = accept
    }
}
