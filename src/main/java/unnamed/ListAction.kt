/*
 * Two list operations, adding and deleting, as plain enum constants.
 */
package unnamed

enum class ListAction {
    Add,
    Delete
}
