/*
 * Request data with a fixed body text and a single From header holding the source view type's
 * string form.
 */
package unnamed

class RubricTransitionEvent(private val from: ArticleViewType) : RequestData {

    private val title = "Transition to Rubric"

    override fun getBody(): String {
        return title
    }

    override fun getHeaders(): Map<String, String> {
        return mapOf("From" to from.toString())
    }
}
