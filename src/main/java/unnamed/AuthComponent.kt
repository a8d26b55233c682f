package unnamed

import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment
import ru.fenroria.news.lib.core.Preferences

/**
 *
 * Dagger component that injects the authorization fragments:
 *  login, registration, password restore and change, phone confirmation, rules.
 *
 */

interface AuthComponent : AuthBaseComponent, CoreComponent {

    /**
     * Login screen
     */
    fun injectAuth(fragment: AuthFragment)


    /**
     * Password change screen
     */
    fun injectChangePassword(fragment: ChangePasswordFragment)


    /**
     * Phone confirmation screen
     */
    fun injectPhoneConfirmation(fragment: PhoneConfirmationFragment)


    /**
     * Rules screen
     */
    fun injectRules(fragment: RulesFragment)


    /**
     * Fragment for restoring the password
     */
    fun injectRestorePassword(fragment: RestorePasswordFragment)

    /**
     * Registration page
     */
    fun injectRegistration(fragment: RegistrationFragment)

    companion object Factory {
        // pushManager reaches the graph only through the AuthModule constructor, not through
        // AuthDependencies.
        fun createComponent(authDependencies: AuthDependencies, pushManager: Preferences): AuthComponent {
            // Each call builds a new component, so fragments injected from separate calls do not
            // share its instances. Every inject method above needs a component built here.
            return DaggerAuthComponent.builder()
                    .authDependencies(authDependencies)
                    .authModule(AuthModule(pushManager))
                    .build()
        }
    }
}
