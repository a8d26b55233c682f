/*
 * Open base class that only holds a group name for subclasses.
 */
package unnamed

open class NamedGroup(val groupName: String) {

}
