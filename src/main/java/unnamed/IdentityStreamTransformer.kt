package unnamed

/**
 * Passes the stream through: the same instance comes back unchanged.
 */
class IdentityStreamTransformer<T> : IStreamTransformer<T, ItemSource<T>> {
    override fun adapt(stream: ItemSource<T>): ItemSource<T> {
        return stream
    }
}
