/*
 * Block holding one feedback entry's text, title, phone, email and social networks; every field is
 * mutable.
 */
package unnamed

data class FeedbackItem(
        var id: Long,
        var text: String,
        var title: String,
        var phone: String,
        var email: String,
        var socialNetworks: List<SocialNetworkItem>)
    : Block
