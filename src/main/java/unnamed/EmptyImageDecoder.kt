/*
 * Consumes an image source without decoding it. sendMessage reads the whole source into a sink and
 * closes it even on error, then returns one shared empty ColorDrawable result, and isAllowed
 * rejects every source.
 */
package unnamed

import android.graphics.drawable.ColorDrawable

object EmptyImageDecoder : MessageSender {
    private val EMPTY_RESULT = DecodeResult(ColorDrawable(), false)
    private val IO_DISPATCHER = Assertions.createSink()

    override suspend fun sendMessage(bitmapPool: BitmapPool, source: InputBuffer, model: ParcelableModel, options: Options): DecodeResult {
        // Drain and close the source without decoding anything
        source.use {
            source.readAll(IO_DISPATCHER)
        }
        return EMPTY_RESULT
    }

    override fun isAllowed(source: InputBuffer, name: String?): Boolean = false
}
