package unnamed

import org.reactivestreams.Publisher

/**
 * Declares no members of its own; everything comes from Publisher<T>.
 */
interface ItemSource<T> : Publisher<T> {
}
