/*
 * Declares a buffered byte sink that is also a `WritableByteChannel`. Most write methods return a
 * `BufferedSink`, so calls can be chained, and `emit`, `emitCompleteSegments` and `flush` control
 * when buffered bytes move on.
 */
package unnamed

import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.Sink
import okio.Source

interface BufferedSink : Sink, WritableByteChannel {
    fun buffer(): Buffer
    fun write(sink: ByteArray) : BufferedSink
    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink
    fun writeByte(b: Int): BufferedSink
    fun writeShort(s: Int): BufferedSink
    fun writeInt(i: Int): BufferedSink
    fun writeLong(v: Long): BufferedSink
    fun writeUtf8(string: String): BufferedSink
    /**
     * Unlike the other writers, this returns a `Long` count rather than the sink.
     */
    fun writeAll(source: Source): Long
    fun writeDecimalLong(v: Long): BufferedSink
    fun emit(): BufferedSink
    fun emitCompleteSegments(): BufferedSink
    fun writeByteString(byteString: Color2): BufferedSink
    override fun flush()
}
