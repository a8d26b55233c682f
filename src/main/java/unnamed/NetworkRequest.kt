/*
 * Describes one outgoing request. toString builds the URL, and the accept type, headers, body and
 * multipart parts stay as properties for whatever sends the request.
 */
package unnamed

class NetworkRequest(
	private val authority: String,
	private val path: String,
	private val parameters: List<Pair<String, String>>,
	val accept: String,
	header: Map<String, String> = emptyMap(),
	val body: Map<String, String> = emptyMap(),
	val multipart: List<Pair<String, String>> = emptyList()
) {

	var header = header
		private set

	/**
	 * For example, authority "a", path "/b" and parameters [(x,1),(y,2)] give "a/b?x=1&y=2". Names
	 * and values are joined without encoding.
	 */
	override fun toString(): String {
		val sb = StringBuilder(authority)
		sb.append(path)
		if (parameters.isNotEmpty()) {
			sb.append("?")
		}
		var i = 0
		val len = parameters.size
		if (len > 0) {
			while (true) {
				sb.append(parameters[i].first + "=" + parameters[i].second)
				if (i < parameters.size - 1) {
					sb.append("&")
				}
				val step = 1
				i += step
				if (i >= len) break
			}
		}
		return sb.toString()
	}

	companion object {

		fun create(): NetworkRequest =
			NetworkRequest("", "", emptyList(), "")
	}
}
