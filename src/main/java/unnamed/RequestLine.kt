package unnamed

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * A collection of methods used for building a request line.
 */
internal object RequestLine {
    /**
     * Returns true if the request line should contain the full URL rather than only its path.
     */
    private fun isHttpProxyRequest(request: Request, type: Proxy.Type): Boolean {
        // Plain HTTP through an HTTP proxy needs the absolute URL; HTTPS is tunnelled, so it uses
        // the path only.
        return !request.isHttps
            && type === Proxy.Type.HTTP
    }

    /**
     * Returns request line to retrieve `url` using `method`, using proxy if necessary.
     */
    fun requestLine(request: Request, proxyType: Proxy.Type): String {
        val builder = StringBuilder()
        builder.append(request.method)
        builder.append(' ')
        if (isHttpProxyRequest(request, proxyType)) {
            builder.append(request.url)
        } else {
            builder.append(requestTarget(request.url))
        }
        // For example "GET /a?x=1 HTTP/1.1".
        builder.append(" HTTP/1.1")
        return builder.toString()
    }

    /**
     * Returns the path of `url` followed by its query, if it has one.
     */
    fun requestTarget(url: HttpUrl): String {
        val file: String = url.encodedPath
        val query: String? = url.encodedQuery
        // Path "/a" with query "x=1" gives "/a?x=1"; a null query leaves the path alone.
        return if (query != null) "$file?$query" else file
    }
}
