/*
 * Extends Coil's ImageRequest.Listener with hooks for each stage of a request: size resolution,
 * mapping, fetching, decoding and transformation, as well as start, cancel, error, success and
 * finish. Every hook has an empty default body, so an implementation overrides only the stages it
 * cares about. Factory creates a listener for each request, and the companion objects supply
 * shared do-nothing instances.
 */
package unnamed

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.size.Size

/**
 * An extension of [ImageRequest.Listener] that supports all intermediate states of an image request.
 */
interface ImageRequestListener : ImageRequest.Listener {

    /**
     * The inherited callbacks are overridden with empty bodies so that implementers are not forced
     * to define them.
     */
    override fun onStart(request: ImageRequest) {}

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, throwable: Throwable) {}

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

    /**
     * Paired with onTransformed: the first receives the bitmap going into transformation, the
     * second the bitmap that comes out.
     */
    fun onTransformStart(request: ImageRequest, input: Bitmap) {}

    fun onTransformed(request: ImageRequest, output: Bitmap) {}

    fun onSizeResolved(request: ImageRequest, size: Size) {}

    fun onMapStart(request: ImageRequest, input: Any) {}

    fun onMapped(request: ImageRequest, output: Any) {}

    /**
     * The fetch and decode hooks receive the Fetcher or Decoder and Options in use, and the
     * success variants also receive the produced result.
     */
    fun onFetchStart(request: ImageRequest, fetcher: Fetcher<*>, options: Options) {}

    fun onFetchEnd(request: ImageRequest) {}

    fun onFetchSuccess(
        request: ImageRequest,
        fetcher: Fetcher<*>,
        options: Options,
        result: FetchResult
    ) {}

    fun onDecodeStart(
        request: ImageRequest,
        decoder: Decoder,
        options: Options
    ) {}

    fun onDecodeEnd(request: ImageRequest) {}

    fun onDecodeSuccess(
        request: ImageRequest,
        decoder: Decoder,
        options: Options,
        result: DecodeResult
    ) {}

    fun onFinish(request: ImageRequest) {}

    /**
     * A factory that creates [ImageRequestListener] instances.
     */
    fun interface Factory {

        /**
         * Create a new [ImageRequestListener] for an [ImageRequest].
         */
        fun create(request: ImageRequest): ImageRequestListener

        companion object {

            /**
             * Returns the same NO_OP instance for every request. As with any factory built by
             * forListener, the request argument is ignored, so that one listener is shared by
             * every request.
             */
            @JvmField val NO_OP_FACTORY = forListener(NO_OP)

            /** Create a [Factory] from a single [ImageRequestListener] instance. */
            fun forListener(listener: ImageRequestListener) = Factory { listener }
        }
    }

    companion object {
        /**
         * Overrides nothing, so every hook falls back to its empty default.
         */
        @JvmField val NO_OP = object : ImageRequestListener {}
    }
}
