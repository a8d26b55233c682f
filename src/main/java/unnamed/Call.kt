/*
 * Contract for a cancellable, cloneable HTTP call built on OkHttp request and response types, plus
 * a factory that creates calls.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response

interface Call : Cloneable {

    val request: Request

    val response: Response

    val isExecuted: Boolean

    fun cancel()

    fun enqueue(callback: Callback)

    interface Factory {
        fun newCall(request: Request): Call
    }
}
