/*
 * Immutable holder for one record's fields, with no behaviour.
 */
package unnamed

class ListRecord(val recordId: Long, val lastTime: Long, val text: String,
                 val nick: String, val regionId: Int, val xAppAuth: String, val count: Int)
