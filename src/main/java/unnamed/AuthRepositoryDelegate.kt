package unnamed

/**
 * Each property read is forwarded to authRepository; nothing is cached here.
 */
class AuthRepositoryDelegate(private val authRepository: AuthRepository): ArticleContent {
    override val title: Single2<String>?
        get() = authRepository.title

    override val description: Single2<String>?
        get() = authRepository.description

    override val author: Single2<String>?
        get() = authRepository.author

    override val images: Single2<UserProfile>?
        get() = authRepository.images
}
