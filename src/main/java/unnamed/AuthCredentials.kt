/*
 * Holds a username, a code and an xAppSession value as read-only properties.
 */
package unnamed

class AuthCredentials(val username: String, val code: String, val xAppSession: String)
