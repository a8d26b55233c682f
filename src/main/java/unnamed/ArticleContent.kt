package unnamed

import io.reactivex.Single

/**
 * The tokens that authorised requests carry: the access token (title), the device id
 * (description), the session token (author) and the stored credentials (images, also
 * accessData()).
 */
interface ArticleContent {
    val title: Single<String>
    val description: Single<String>
    val author: Single<String>
    val images: Single<UserProfile>

    fun accessData(): Single<UserProfile> = images
}
