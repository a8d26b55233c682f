/*
 * Builds a fresh OkHttp GET request for the stored URL on each getStream call, and OkHttp's
 * builder throws if the string is not a valid http or https URL.
 */
package unnamed

import okhttp3.Request

class UrlRequestProvider(private val url: String) : DataSource {

    override fun getStream(): Request {
        return Request.Builder()
                .url(
                        url
                )
                .build()
    }

}
