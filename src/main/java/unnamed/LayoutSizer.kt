/*
 * Suspend create yields a ParcelableModel; the companion wraps an existing model in
 * RealSizeResolver.
 */
package unnamed

interface LayoutSizer {

    companion object SizerFactory {

        fun create(size: ParcelableModel): LayoutSizer {
            return RealSizeResolver(size)
        }
    }

    suspend fun create(): ParcelableModel
}
