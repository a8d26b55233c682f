package unnamed

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * An extension of [ImageRequest.Listener] that supports all intermediate states of an image request.
 */
interface ImageRequestListener : ImageRequest.Listener {

    /**
     * Every callback has an empty default body, so an implementer overrides only the states it
     * needs.
     */
    override fun a(request: ImageRequest) {}

    override fun c(request: ImageRequest) {}

    override fun onError(request: ImageRequest, throwable: Throwable) {}

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

    fun onTransformStart(request: ImageRequest, input: Bitmap) {}

    fun onTransformed(request: ImageRequest, output: Bitmap) {}

    fun onSizeResolved(request: ImageRequest, size: hd) {}

    fun onMapStart(request: ImageRequest, input: Any) {}

    fun onMapped(request: ImageRequest, output: Any) {}

    fun onFetchStart(request: ImageRequest, fetcher: lc<*>, options: ec) {}

    fun onFetchEnd(request: ImageRequest) {}

    fun onFetchSuccess(
        request: ImageRequest,
        fetcher: lc<*>,
        options: ec,
        result: kc
    ) {}

    fun onDecodeStart(
        request: ImageRequest,
        decoder: zb,
        options: ec
    ) {}

    fun onDecodeEnd(request: ImageRequest) {}

    fun onDecodeSuccess(
        request: ImageRequest,
        decoder: zb,
        options: ec,
        result: xb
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

        /**
         * A factory built by forListener hands the same listener instance to every request, so any
         * state it holds is shared across requests.
         */
        companion object {

            @JvmField val NO_OP_FACTORY = forListener(NO_OP)

            /** Create a [Factory] from a single [ImageRequestListener] instance. */
            fun forListener(listener: ImageRequestListener) = Factory { listener }
        }
    }

    companion object {
        /**
         * Overrides nothing, so every callback here does nothing.
         */
        @JvmField val NO_OP = object : ImageRequestListener {}
    }
}
