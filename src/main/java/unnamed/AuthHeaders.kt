/*
 * Holds a user's auth header values; createdAt and expiresAt default to 0.
 */
package unnamed

class AuthHeaders (
    val userId: Long,
    val appVersion: Int,
    val xAppAuth: String,
    val xAppSession: String,
    val xAppDeviceId: String,
    val createdAt: Long = 0,
    val expiresAt: Long = 0
)
