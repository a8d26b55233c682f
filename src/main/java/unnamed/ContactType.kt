/*
 * Names the two kinds of contact that a value can be.
 */
package unnamed

enum class ContactType {
    Email,
    Phone
}
