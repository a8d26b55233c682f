/*
 * Pairs a token string with a user id as read-only values.
 */
package unnamed

class Credentials3(
	val token: String,
	val userId: String
)
