/*
 * Holds a user profile's fields; only phone may be null.
 */
package unnamed

class ProfileData(
    val profileId: String,
    val nick: String,
    val avatar: String,
    val phone: String?,
    val sex: String,
    val birthday: String,
    val about: String,
    val xAppAuth: String,
    val regionId: String
)
