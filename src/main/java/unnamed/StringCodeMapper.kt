/*
 * Maps string codes to integer type, status, sort, region and source codes.
 */
package unnamed

interface StringCodeMapper {

    fun toTypeCode(code: String): Int

    fun toStatusCode(code: String): Int

    fun toSortCode(code: String): Int

    fun toRegionCode(code: String): Int

    fun toSourceCode(code: String): Int
}
