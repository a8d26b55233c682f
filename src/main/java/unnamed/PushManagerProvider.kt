package unnamed

import ru.fenroria.news.lib.core.Preferences

/**
 * Interface for providing push manager
 *
 */
interface PushManagerProvider {
    /**
     * This has the same Preferences type that AuthComponent.createComponent takes for its push
     * manager.
     */
    val pushManager : Preferences
}
