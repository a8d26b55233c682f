/*
 * Builds an AuthToken locally from a key: the prefixed key is MD5-hashed and the hex digest is
 * appended to the key.
 */
package unnamed

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val TOKEN_PREFIX = "TOKEN_SALT_PLACEHOLDER"
private const val ALGORITHM = "MD5"
private const val CHARSET = "UTF8"

/**
 * Returns null only when MD5 is unavailable; otherwise the token is "1:" plus the key plus the
 * hash.
 */
fun createToken(key: String, timestamp: Long): AuthToken? {
    val hashCode = md5Hex("$TOKEN_PREFIX$key")
    return if (hashCode == null) null
    else
        AuthToken("1:$key$hashCode", timestamp)
}

private fun md5Hex(md5: String): String? {
    val digest: MessageDigest
    try {
        digest = MessageDigest.getInstance(ALGORITHM)
    } catch (e: NoSuchAlgorithmException) {
        return null
    }
    digest.update(md5.toByteArray(Charset.forName(CHARSET)))
    // %032x zero-pads, keeping digests with leading zero bytes at 32 hex characters.
    return String.format("%032x", BigInteger(1, digest.digest()))
}
