/*
 * Callback hooks for requests, failures and blocked messages, plus cancellation.
 */
package unnamed

internal interface CallbackListener {

  fun onRequest(request: Color2): Boolean

  fun onFailure(code: Int, message: String): Boolean

  fun isBlocked(message: String): Boolean

  fun cancel()

}
