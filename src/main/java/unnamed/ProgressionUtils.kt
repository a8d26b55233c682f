/*
 * Computes the last value reached when stepping from start toward end, for Int and Long, using a
 * modulo that is never negative. A zero step throws.
 */
package unnamed

private fun moduloDifference(from: Int, to: Int, step: Int) = (from.positiveMod(step) - to.positiveMod(step)).positiveMod(step)
private fun moduloDifferenceLong(from: Long, to: Long, step: Long) = (from.positiveMod(step) - to.positiveMod(step)).positiveMod(step)

fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // Example with start 1 and step 3: end 10 gives difference 0 and returns 10, while end 9 gives
    // difference 2 and returns 7.
    if (step > 0) return if (start >= end) end else end - moduloDifference(end, start, step)
    if (step < 0) return if (start <= end) end else end + moduloDifference(start, end, -step)
    throw IllegalArgumentException("Step is zero.")
}

fun progressionLastElementLong(start: Long, end: Long, step: Long): Long {
    if (step > 0) return if (start >= end) end else end - moduloDifferenceLong(end, start, step)
    if (step < 0) return if (start <= end) end else end + moduloDifferenceLong(start, end, -step)
    throw IllegalArgumentException("Step is zero.")
}


/**
 * Adds the divisor when the remainder is negative, so -1 mod 3 gives 2.
 */
private fun Int.positiveMod(divisor: Int) = this % divisor + (if (this % divisor < 0) divisor else 0)
private fun Long.positiveMod(divisor: Long) = this % divisor + (if (this % divisor < 0L) divisor else 0L)
