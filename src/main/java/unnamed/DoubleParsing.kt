package unnamed

internal fun String.parseDoubleOrNull(): Double? {
    return try {
        if (FloatValueRegex.value.matches(this)) toDouble() else null
    } catch (e: NumberFormatException) {
        null
    }
}
