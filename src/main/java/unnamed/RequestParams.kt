/*
 * Holds a region id, profile id and auth value, all as strings.
 */
package unnamed

class RequestParams(val regionId: String,
                             val profileId: String,
                             val xAppAuth: String)
