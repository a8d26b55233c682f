/*
 * Holds the region, profile, auth and id strings for a story request.
 */
package unnamed

class StoryRequestParams(
    val regionId: String,
    val profileId: String,
    val xAppAuth: String,
    val ids: String
)
