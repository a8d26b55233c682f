/*
 * Compresses a message buffer in place with raw deflate, keeping compressor state across calls
 * unless noContextTakeover is set. Each call flushes the output, then trims a fixed 4-byte suffix
 * when it is present or otherwise appends one zero byte.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString

class MessageDeflater(
    private val noContextTakeover: Boolean
) : Closeable {
    private val sinkBuffer = Buffer()
    /**
     * The true flag selects raw deflate output with no zlib header or checksum.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(sinkBuffer, deflater)

    private fun bufferEndsWith(buffer: Buffer, suffix: ByteString): Boolean {
        return buffer.rangeEquals(buffer.size() - suffix.size(), suffix)
    }

    fun compress(buffer: Buffer) {
        // Each call drains sinkBuffer completely at its end, so a non-empty buffer here means an
        // earlier call failed partway.
        require(sinkBuffer.size() == 0L)
        // Drops the history of earlier messages so each message compresses on its own.
        if (noContextTakeover) {
            deflater.reset()
        }
        // Moves every byte out of buffer, so after the final write buffer holds only the
        // compressed form.
        deflaterSink.write(buffer, buffer.size())
        deflaterSink.flush()
        if (bufferEndsWith(
                sinkBuffer,
                ColorProvider.getColor()
            )
        ) {
            // Cut the matched 4-byte suffix off the end.
            val newSize = sinkBuffer.size() - 4
            sinkBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resize(newSize)
            }
        } else {
            sinkBuffer.writeByte(0)
        }
        buffer.write(sinkBuffer, sinkBuffer.size())
    }

    override fun close() {
        deflaterSink.close()
    }
}
