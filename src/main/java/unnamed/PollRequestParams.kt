/*
 * Poll request values, all kept as strings: record id, paging, sort, auth and region.
 */
package unnamed

class PollRequestParams(val recordId: String,
                        val page: String,
                        val pageSize: String,
                        val sort: String,
                        val xAppAuth: String,
                        val regionId: String)
