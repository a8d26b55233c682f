/*
 * Pairs a string value with the group name passed to NamedGroup.
 */
package unnamed

class GroupValue(groupName: String, val value: String) : NamedGroup(groupName)
