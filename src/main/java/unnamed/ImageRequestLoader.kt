/*
 * Suspending contract that runs a Coil ImageRequest and returns its ImageResult, with the params
 * pairing that request with a ParcelableModel handle.
 */
package unnamed

internal interface ImageRequestLoader {
    suspend fun load(requestParams: RequestParams): coil.request.ImageResult

    interface RequestParams {
        val request: coil.request.ImageRequest
        val handle: ParcelableModel
    }
}
