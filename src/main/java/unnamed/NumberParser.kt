/*
 * Returns true for a null or zero-length string, while a string of only spaces gives false.
 */
package unnamed

object NumberParser {
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
