/*
 * Provides hex-digit helpers and a checked UTF-8 measure. It counts how many UTF-16 chars the
 * first code points of a byte array need, and rejects malformed input or unwanted control
 * characters. It also writes a ByteString slice into an okio Buffer.
 */
package unnamed

import okio.Buffer
import okio.ByteString

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
val hexDigits: CharArray
    @JvmName("-getHexDigits")
    get() = HEX_DIGITS

@get:JvmName("-parseHexDigit")
val Char.hexDigit: Int
    get() {
        return when {
            // Accepts either case, so 'B' and 'b' both give 11.
            this >= '0' && this <= '9' -> this - '0'
            this >= 'a' && this <= 'f' -> this - 'a' + 10
            this >= 'A' && this <= 'F' -> this - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $this")
        }
    }

/**
 * Returns the number of UTF-16 chars taken by the first [limit] code points of this UTF-8 array,
 * or -1 if those bytes are malformed or contain a control character other than `\n` and `\r`.
 */
@JvmName("-countUtf8CharsChecked")
fun ByteArray.countUtf8Chars(
  /** Number of code points to measure. */
  limit: Int
): Int {
  val size = size
  var char = 0
  var codePoints = 0
  var index = 0

  while (index < size) {
    // Input that ends before limit code points returns -1, unless exactly limit were already read.
    fun result() = if (codePoints == limit) char else -1

    // Bytes are signed, so any value of 0x80 and above is negative and picks a multi-byte branch.
    val b0 = this[index].toInt()
    val codePoint: Int

    when {
      b0 >= 0 -> {
        codePoint = b0
        index++
      }

      // two-byte sequence
      b0 shr 5 == -2 -> {
        if (size <= index + 1) return result()
        val b1 = this[index + 1].toInt()
        if (b1 and 0xC0 != 0x80) return result()
        // The xor constant cancels the marker bits. For example, é is C3 A9: -87 xor 0xF80 xor
        // (-61 shl 6) gives 0xE9, which is 233.
        codePoint = b1 xor
          0x0000_0F80 xor
          (b0 shl 0x000_0006)
        // Values that fit in fewer bytes are overlong encodings and count as malformed.
        if (codePoint < 0x80) return result()
        index += 2
      }

      // three-byte sequence
      b0 shr 4 == -2 -> {
        if (size <= index + 2) return result()
        val b1 = this[index + 1].toInt()
        if (b1 and 0xC0 != 0x80) return result()
        val b2 = this[index + 2].toInt()
        if (b2 and 0xC0 != 0x80) return result()
        codePoint = b2 xor
          0xFFFE_1F80.toInt() xor
          (b1 shl 0x0006) xor
          (b0 shl 0x000C)
        if (codePoint < 0x800) return result()
        // Surrogate values are not valid code points in UTF-8.
        if (codePoint in 0xD800..0xDFFF) return result()
        index += 3
      }

      // four-byte sequence
      b0 shr 3 == -2 -> {
        if (size <= index + 3) return result()
        val b1 = this[index + 1].toInt()
        if (b1 and 0xC0 != 0x80) return result()
        val b2 = this[index + 2].toInt()
        if (b2 and 0xC0 != 0x80) return result()
        val b3 = this[index + 3].toInt()
        if (b3 and 0xC0 != 0x80) return result()
        codePoint =
          b3 xor
            0x381F_80 xor
            (b2 shl 6) xor
            (b1 shl 0xC) xor
            (b0 shl 0x12)
        if (codePoint > 0x10FFFF) return result()
        if (codePoint in 0xD800..0xDFFF) return result()
        if (codePoint < 0x0001_0000) return result()
        index += 4
      }

      else -> return result()
    }

    // Once limit code points have been counted, the next one stops the scan. A limit of 0 returns
    // 0 on the first code point.
    if (codePoints++ == limit) return char
    if ((codePoint != 0xA &&
        codePoint != 0xD &&
        (codePoint in 0x000..0x01f || codePoint in 0x07f..0x09f)) ||
      codePoint == 0xfffd) return -1
    // Code points above the basic plane need a surrogate pair, so they count as two chars.
    char += if (codePoint < 0x10000) 1 else 2
  }
  return char
}
fun ByteString.write(buffer: Buffer, offset: Int, byteCount: Int) {
  // Copies byteCount bytes starting at offset from this ByteString's data into the buffer.
  buffer.write(data, offset, byteCount)
}
