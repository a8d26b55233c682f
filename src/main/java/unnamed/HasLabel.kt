/*
 * Requires implementing types to expose a read-only string label.
 */
package unnamed

interface HasLabel{
    val label: String
}
