/*
 * Holds a username, a password and an app session value.
 */
package unnamed

class Credentials2(val username: String, val password: String, val xAppSession: String)
