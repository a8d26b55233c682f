package unnamed

/**
 * A [CallbackListener] decorator that allows for changing the delegate [CallbackListener] at any time.
 */
internal class DelegatingWebSocket : CallbackListener {

  /**
   * Null until setDelegate is called and again after clearDelegate; every call is then a no-op.
   */
  private var delegate: CallbackListener? = null

  /**
   * With no delegate attached, each Boolean callback reports false.
   */
  override fun onRequest(bytes: Color2) = delegate?.onRequest(bytes) ?: false

  override fun isBlocked(text: String) = delegate?.isBlocked(text) ?: false

  fun setDelegate(webSocket: CallbackListener) {
    delegate = webSocket
  }

  override fun cancel() {
    delegate?.cancel()
  }

  fun clearDelegate() {
    delegate = null
  }

  override fun onFailure(code: Int, reason: String): Boolean = delegate?.onFailure(code, reason) ?: false


}
