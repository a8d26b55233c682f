/*
 * Compresses everything written to it with a Deflater and writes the output into a buffered sink.
 * write hands each source segment to the deflater and drains its output before dropping that
 * input. flush forces a sync flush downstream. close finishes the stream, then ends the deflater,
 * then closes the sink.
 */
package unnamed

import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import okio.Buffer
import okio.Sink
import okio.Timeout

@Suppress("MemberVisibilityCanBePrivate")
class DeflaterSink(
    private val sink: BufferedSink,
    private val deflater: Deflater
): Sink {

    private var closed = false

    /**
     * Plain sinks are wrapped in a buffered one, because output is written straight into its
     * segments.
     */
    constructor(sink: Sink, deflater: Deflater) : this(sink.buffer(), deflater)

    /**
     * Writes deflater output directly into the tail segment of the sink's buffer, at most 8192
     * minus limit bytes per pass, and stops only when the deflater asks for more input.
     */
    @IgnoreJRERequirement
    private fun deflateSegments(sync: Boolean) {
        val buffer = sink.buffer()

        while (true) {
            val s = buffer.writableSegment(1)

            val deflated = if (sync) {
                deflater.deflate(
                    s.data,
                    s.limit,
                    8192 - s.limit,
                    Deflater.SYNC_FLUSH
                )
            } else {
                deflater.deflate(s.data, s.limit, 8192 - s.limit)
            }

            if (deflated > 0) {
                s.limit += deflated
                buffer.setSize(buffer.size() + deflated)
                sink.emit();
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // Если пустой сегмент попал в цепочку, то необходимо его удалить
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        ByteStrings.checkOffsetAndCount(source.size(), 0, byteCount)

        var bytesRemainingCount = byteCount
        while (bytesRemainingCount > 0) {
            val head = source.head!!

            // This never reads past the head segment. With 10000 bytes requested and 8192 readable
            // in the head, the first pass takes 8192 and the next takes 1808.
            val toDeflate = minOf(bytesRemainingCount, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)
            deflateSegments(false)

            // deflateSegments returns only once the deflater needs input, so all toDeflate bytes
            // are consumed and can be dropped from the source.
            val size = source.size()
            source.setSize(size - toDeflate)

            head.pos += toDeflate

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            bytesRemainingCount -= toDeflate
        }
    }

    fun finishDeflater() {
        deflater.finish()
        deflateSegments(false)
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun flush() {
        deflateSegments(true)
        sink.flush()
    }

    @Suppress("ConstantConditionIf")
    override fun close() {
        if (closed) return

        // сначала закрываем дефлятор а потом приемник
        // если ошибка во время закрытия дфелятора то мы ее перехватываем
        // и пытаемся закрыть приемник
        // если же ошибка дефлятора а приемник закрыть получилось - сохраняем ошибку и пробрасываем
        var thrown: Throwable? = null
        try {
            finishDeflater()
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // Set even when a step threw, so a second close does nothing.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
