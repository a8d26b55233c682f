/*
 * A three-value gender enum, with UNKNOWN as a value in its own right rather than null.
 */
package unnamed

enum class Gender {
    MALE, FEMALE, UNKNOWN
}
