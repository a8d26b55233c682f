/*
 * Named group that carries a string-to-string map alongside its name.
 */
package unnamed

internal class ParamGroup(groupName: String, val map: Map<String, String>) : NamedGroup(groupName)
