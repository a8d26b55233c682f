/*
 * OkHttp response body that returns the given source and length and parses its content type on
 * demand.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

internal class ResponseBodyImpl(
    private val contentType: String?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {

    override fun source(): BufferedSource {
        return source
    }

    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        // Yields null when no type was given or the string is not a valid media type.
        return contentType?.let { it.toMediaTypeOrNull() }
    }
}
