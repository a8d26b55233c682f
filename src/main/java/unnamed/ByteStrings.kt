/*
 * Low-level byte helpers: range comparison, bounds checking, hex formatting through the hexDigits
 * nibble table, and byte-order reversal for Int and Short.
 */
package unnamed

/**
 * Compares byteCount bytes pairwise without checking bounds, so callers must validate both ranges
 * first; a byteCount of 0 returns true.
 */
fun ByteArray.rangeEquals(
        aOffset: Int,
        b: ByteArray,
        bOffset: Int,
        byteCount: Int): Boolean {
    var a = this
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // Infix or binds tighter than <, so (offset or byteCount) is negative if either value is;
    // writing size - offset < byteCount avoids the overflow that offset + byteCount could cause.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException(
                "size=$size offset=$offset byteCount=$byteCount")
    }
}

fun Byte.toHex(): String {
    val result = CharArray(2)
    // The byte is sign-extended, but masking each nibble keeps the index in 0..15, so -1 still
    // yields exactly two digits.
    result[0] = hexDigits[this.toInt() shr 4 and 0x0f]
    result[1] = hexDigits[this.toInt() and 0x0f]
    return String(result)
}

/** Returns this value as a hexadecimal string without leading zeros. */
fun Int.toHex(): String {
    if (this == 0) {
        return "0"
    }
    val result = CharArray(8)
    result[0] = hexDigits[this shr 28 and 0xf]
    result[1] = hexDigits[this shr 24 and 0xf]
    result[2] = hexDigits[this shr 20 and 0xf]
    result[3] = hexDigits[this shr 16 and 0xf]
    result[4] = hexDigits[this shr 12 and 0xf]
    result[5] = hexDigits[this shr 8 and 0xf]
    result[6] = hexDigits[this shr 4 and 0xf]
    result[7] = hexDigits[this and 0xf]

    var firstNonZeroIndex = 0
    while (firstNonZeroIndex < result.size && result[firstNonZeroIndex] == '0') {
        firstNonZeroIndex++
    }
    return String(result, firstNonZeroIndex, result.size - firstNonZeroIndex)
}

fun reverseBytesInt(i: Int): Int {
    // Moves each byte to its mirrored position, e.g. 0x12345678 becomes 0x78563412; ushr keeps the
    // sign bit from spreading into the low bytes.
    return i and 0xff shl 24 or
            (i and 0xff00 shl 8) or
            (i and 0xff0000 ushr 8) or
            (i and -0x1000000 ushr 24)
}

fun reverseBytesShort(s: Short): Short {
    val unsignedShort = s.toInt() and 0xffff
    return ((unsignedShort and 0xff shl 8) or (unsignedShort and 0xff00 ushr 8)).toShort()
}
