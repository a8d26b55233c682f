/*
 * Scarlet stream adapter that hands back the given Stream unchanged.
 */
package unnamed

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter

class IdentityStreamTransformer<T> : StreamAdapter<T, Stream<T>> {
    override fun adapt(stream: Stream<T>): Stream<T> {
        return stream
    }
}
