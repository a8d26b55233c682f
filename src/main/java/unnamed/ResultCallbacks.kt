/*
 * Receives a loaded FeedItem on success, or a LoadError on failure.
 */
package unnamed

interface ResultCallbacks {

	fun handleResponse(it: FeedItem)

	fun handleError(it: LoadError)
}
