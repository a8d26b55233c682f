package unnamed

public fun String.toIntOrNull(): Int? = toIntOrNull(10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = count()
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    // Digits accumulate as a negative value so Int.MIN_VALUE, which has no positive counterpart,
    // can be parsed; limit is the lowest allowed running total.
    val limit: Int

    when (first()) {
        '-' -> {
            isNegative = true
            limit = Int.MIN_VALUE
            start = 1
        }
        '+' -> {
            isNegative = false
            limit = -Int.MAX_VALUE
            start = 1
        }
        else -> {
            isNegative = false
            limit = -Int.MAX_VALUE
            start = 0
        }
    }

    // A lone sign with no digits is not a number.
    if (length == start) return null

    var index = start
    // With radix 10 and limit Int.MIN_VALUE this is -214748364; a result below it would overflow
    // when multiplied.
    val limitBeforeMul = limit / radix
    var result = 0

    while (index < length) {
        val digit = this[index].digitOf(radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) return null

        result *= radix
        // Checks that subtracting digit keeps result at or above limit before doing it.
        if (result < limit + digit) return null

        index++
        result -= digit
    }

    return if (isNegative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? = toLongOrNull(10)

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = count()
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    // Same negative accumulation as the Int version, using Long bounds.
    val limit: Long

    when (first()) {
        '-' -> {
            isNegative = true
            limit = Long.MIN_VALUE
            start = 1
        }
        '+' -> {
            isNegative = false
            limit = -Long.MAX_VALUE
            start = 1
        }
        else -> {
            isNegative = false
            limit = -Long.MAX_VALUE
            start = 0
        }
    }

    if (length == start) return null

    var index: Int = start
    val limitBeforeMul = limit / radix
    var result = 0L


    while (index < length) {
        val digit = this[index].digitOf(radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            return null
        }

        result *= radix
        if (result < limit + digit) {
            return null
        }

        index++
        result -= digit
    }

    return if (isNegative) result else -result
}
