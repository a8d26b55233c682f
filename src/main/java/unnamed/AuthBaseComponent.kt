package unnamed

/**
 * What the auth component hands the other components: whether and who is signed in (the auth and
 * profile facades), the tokens requests carry, and the repository behind them.
 */
interface AuthBaseComponent {
    fun authFacade(): AuthFacade
    fun profileFacade(): AuthRepository2
    fun tokenAccessFacade(): ArticleContent
    fun authRepository(): AuthRepository
}
