/*
 * An immutable pair of a Long id and a String poll id.
 */
package unnamed

class PollRef(val id: Long, val pollId: String)
