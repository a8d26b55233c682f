/*
 * Carries message content, contacts, attachments and session; page and date range are optional.
 */
package unnamed

class MessageParams(val content: String, val contacts: String, val attaches: List<String>, val xAppSession: String, val pageNumber: Int?, val fromDate: Long?, val toDate: Long?)
