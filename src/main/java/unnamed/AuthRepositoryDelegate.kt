/*
 * Adapts an AuthRepository to ArticleContent by forwarding each of the four properties to it.
 */
package unnamed

import io.reactivex.Single

class AuthRepositoryDelegate(private val authRepository: AuthRepository): ArticleContent {
    /**
     * These getters read the repository on every access; nothing is cached here.
     */
    override val title: Single<String>
        get() = authRepository.title

    override val description: Single<String>
        get() = authRepository.description

    override val author: Single<String>
        get() = authRepository.author

    override val images: Single<UserProfile>
        get() = authRepository.images
}
