/*
 * Seven login status constants; their ordinals follow the declared order.
 */
package unnamed

enum class LoginStatus {
    SUCCESS,
    WRONG_LOGIN,
    WRONG_NUMBER,
    PASS_DONT_MATCH,
    NO_LOGIN,
    NO_PASS,
    SHORT_PASS
}
