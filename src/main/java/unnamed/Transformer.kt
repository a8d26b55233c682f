package unnamed

/**
 * Interface to provide custom logic for transform certain [T]
 * to [V].
 */
interface Transformer<T, V> {
    /**
     * By default every input is accepted. Override to filter before transform.
     */
    fun accepts(data: T): Boolean = true

    fun transform(data: T): V
}
