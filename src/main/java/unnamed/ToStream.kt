package unnamed

/**
 * Each call wraps this receiver in a new id0.
 */
fun <T : Any> je0<T>.toStream(): id0<T> = id0(this)
