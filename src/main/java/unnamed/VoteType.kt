/*
 * Vote kinds: like, dislike, or None for no vote.
 */
package unnamed

enum class VoteType {
    Like, Dislike, None
}
