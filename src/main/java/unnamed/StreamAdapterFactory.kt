/*
 * Scarlet stream adapter factory that supports only RxJava 2 Flowable and Observable stream types.
 */
package unnamed

import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.streamadapter.rxjava2.FlowableStreamAdapter
import com.tinder.scarlet.streamadapter.rxjava2.ObservableStreamAdapter
import com.tinder.scarlet.utils.getRawType
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Type

class StreamAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> {
        // Only the raw type is compared, so Flowable<Foo> matches Flowable, while any other type,
        // such as Single, throws IllegalArgumentException.
        val rawType = type.getRawType()
        return when (rawType) {
            Flowable::class.java -> FlowableStreamAdapter<Any>()
            Observable::class.java -> ObservableStreamAdapter<Any>()
            else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
        }
    }
}
