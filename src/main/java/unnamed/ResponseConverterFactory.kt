package unnamed

import java.lang.reflect.Type
import retrofit2.CallAdapter

class ResponseConverterFactory : CallAdapter.Factory {

    /**
     * Only raw type ItemSource gets an adapter; any other type throws IllegalArgumentException.
     */
    override fun get(type: Type): CallAdapter<Any, Any> =
        when (type.rawType) {
            ItemSource::class.java -> IdentityStreamTransformer()
            else -> throw IllegalArgumentException("$type is not supported.")
        }
}
