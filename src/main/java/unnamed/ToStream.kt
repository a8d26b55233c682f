package unnamed

import com.tinder.scarlet.utils.FlowableStream
import io.reactivex.Flowable

/**
 * Each call wraps this receiver in a new FlowableStream.
 */
fun <T : Any> Flowable<T>.toStream(): FlowableStream<T> = FlowableStream(this)
