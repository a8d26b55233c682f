package unnamed

import java.lang.reflect.Type
import io.reactivex.Flowable
import io.reactivex.Observable

class StreamAdapterFactory : ec0.a {

    /**
     * Picks the adapter by the raw type; any other raw type throws IllegalArgumentException.
     */
    override fun a(type: Type): ec0<Any, Any> {
        val rawType = kd0.b(type)
        return when (rawType) {
            Flowable::class.java -> SingleCallAdapter<Any>()
            Observable::class.java -> ObservableCallAdapter<Any>()
            else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
        }
    }
}
