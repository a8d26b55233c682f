/*
 * LayoutSizer whose create() returns the ParcelableModel it was built with.
 */
package unnamed

data class RealSizeResolver(
    private val size: ParcelableModel
) : LayoutSizer {

    override suspend fun create(): ParcelableModel {
        return size
    }

}
