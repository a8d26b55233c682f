/*
 * A ResolvedLink that carries a record id and an optional title.
 */
package unnamed

internal class RecordLink(val title: String?, val recordId: String) : ResolvedLink()
