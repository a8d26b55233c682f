/*
 * Receives the outcome of a Call: an IOException failure or a Response.
 */
package unnamed

import java.io.IOException
import okhttp3.Response

interface Callback {
    fun onFailure(call: Call, e: IOException)

    fun onResponse(call: Call, response: Response)
}
