/*
 * Finds a stream adapter by asking each factory in list order and returning the first result that
 * does not throw.
 */
package unnamed

import com.tinder.scarlet.StreamAdapter
import io.reactivex.exceptions.CompositeException
import java.lang.reflect.Type

class CallAdapterResolver(private val streamAdapterFactories: List<StreamAdapter.Factory>) {
    fun adapt(type: Type): StreamAdapter<Any, Any> {
        val us = arrayListOf<Throwable>()
        for (factory in streamAdapterFactories) {
            try {
                return factory.create(type)
            } catch (e: Throwable) {
                us.add(e)
            }
        }
        // This is reached only when every factory threw, or when the list is empty; all collected
        // errors travel as one CompositeException cause.
        throw IllegalStateException("Cannot resolve stream adapter for type $type.", CompositeException(*us.toTypedArray()))
    }
}
