/*
 * Scarlet stream adapter factory that accepts only Stream return types and serves them with an
 * IdentityStreamTransformer.
 */
package unnamed

import java.lang.reflect.Type
import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType

class ResponseConverterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> =
        when (type.getRawType()) {
            Stream::class.java -> IdentityStreamTransformer()
            else -> throw IllegalArgumentException("$type is not supported.")
        }
}
