/*
 * Holds whether the user is authorized, plus the login and avatar strings.
 */
package unnamed

class UserInfo(val isAuthorized: Boolean, val login: String, val avatar: String)
