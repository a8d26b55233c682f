package unnamed

import io.reactivex.Flowable

/**
 * Each call wraps this receiver in a new id0.
 */
fun <T : Any> Flowable<T>.toStream(): id0<T> = id0(this)
