package unnamed

import ru.fenroria.news.lib.core.Timer

/**
 * What the auth component hands the other components: whether and who is signed in (the auth
 * facade, and the profile facade under authRepository), the tokens requests carry (articleContent),
 * the repository behind them (loginRepository) and the auth database housekeeping (cacheCleaner).
 */
interface AuthBaseComponent {
    val authFacade: AuthFacade
    val authRepository: AuthRepository2
    val articleContent: ArticleContent
    val loginRepository: AuthRepository
    val cacheCleaner: Timer
}
