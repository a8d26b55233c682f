/*
 * Profile request values, paging and region included, all held as strings.
 */
package unnamed

class ProfileRequestParams (
    val profileId: String,
    val page: String,
    val pageSize: String,
    val xAppAuth: String,
    val regionId: String
)
