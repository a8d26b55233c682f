package unnamed

import android.util.Patterns

/**
 * Checks what the sign-in forms take: a login is an e-mail address or a phone number of 11 digits
 * (spaces, dashes, brackets and a leading + aside, as in +7 (913) 555-12-34); a password has at least
 * 6 characters.
 */
class Validator {

    fun isValidNumber(number: String): Boolean =
        number.isNotEmpty() && number.all { it.isDigit() || it in " -()+" } && number.count { it.isDigit() } == 11

    fun validateUsername(username: String): LoginStatus = when {
        username.isEmpty() -> LoginStatus.NO_LOGIN
        username.contains('@') ->
            if (Patterns.EMAIL_ADDRESS.matcher(username).matches()) LoginStatus.SUCCESS else LoginStatus.WRONG_LOGIN
        isValidNumber(username) -> LoginStatus.SUCCESS
        else -> LoginStatus.WRONG_NUMBER
    }

    fun validateRegistration(username: String, password: String, confirmation: String): LoginStatus {
        val loginStatus = validateUsername(username)
        return when {
            loginStatus != LoginStatus.SUCCESS -> loginStatus
            password.isEmpty() -> LoginStatus.NO_PASS
            password.length < MIN_PASSWORD_LENGTH -> LoginStatus.SHORT_PASS
            password != confirmation -> LoginStatus.PASS_DONT_MATCH
            else -> LoginStatus.SUCCESS
        }
    }

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }
}

typealias UsernameValidator = Validator
