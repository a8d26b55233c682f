/*
 * Placeholder art of the back-end stand-in (see BackendServer.kt): /img/<name> answers a small
 * solid-colour PNG whose colour follows from the name, so every image URL in the stand-in's data
 * shows. The "_<size>" suffix and extension the app's image helpers add are ignored.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object SolidPng {
    private const val WIDTH = 16
    private const val HEIGHT = 10

    fun reply(file: String): Reply {
        val name = file.substringBefore('.').replace(Regex("_\\d+$"), "")
        val hash = name.hashCode()
        // Mid-tone colours: each channel between 64 and 191.
        val rgb = intArrayOf(64 + (hash ushr 16 and 127), 64 + (hash ushr 8 and 127), 64 + (hash and 127))
        return Reply(200, png(rgb), "image/png")
    }

    private fun png(rgb: IntArray): ByteArray {
        val row = ByteArray(1 + WIDTH * 3).also { r -> for (x in 0 until WIDTH) for (i in 0..2) r[1 + x * 3 + i] = rgb[i].toByte() }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(HEIGHT) { z.write(row) } } }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(WIDTH); writeInt(HEIGHT); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", pixels.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val body = type.toByteArray(Charsets.US_ASCII) + data
        val crc = CRC32().apply { update(body) }.value
        DataOutputStream(out).apply { writeInt(data.size); write(body); writeInt(crc.toInt()) }
    }
}
