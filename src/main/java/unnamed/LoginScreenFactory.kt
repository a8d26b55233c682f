/*
 * Each function builds a FragmentProvider under a fixed name through screen. The fragment is
 * constructed only when the provider is mapped, not when the function is called. create,
 * authorization and loginScreen each return a new provider named login, the same as login itself.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment

/**
 * The screens of the sign-in flow: login (also create, authorization, loginScreen),
 * registration, phone confirmation, password restore and change, the user rules.
 */
object LoginScreenFactory {

    private fun screen(name: String, create: () -> Fragment): FragmentProvider =
        FragmentProvider.create(name, true, object : Mapper<FragmentFactory, Fragment> {
            // The FragmentFactory given here is ignored, and create runs again on every mapping,
            // so no fragment is kept by the provider.
            override fun map(input: FragmentFactory): Fragment = create()
        })

    fun login(): FragmentProvider = screen("login") { AuthFragment.create() }

    fun create(): FragmentProvider = login()

    fun authorization(): FragmentProvider = login()

    fun loginScreen(): FragmentProvider = login()

    fun registration(): FragmentProvider = screen("registration") { RegistrationFragment.newInstance() }

    /**
     * The lambda captures the number and hands it to newInstance whenever the fragment is built;
     * changePassword does the same.
     */
    fun phoneConfirmation(number: String): FragmentProvider =
        screen("phone_confirmation") { PhoneConfirmationFragment.newInstance(number) }

    fun restorePassword(): FragmentProvider = screen("restore_password") { RestorePasswordFragment.newInstance() }

    fun changePassword(number: String): FragmentProvider =
        screen("change_password") { ChangePasswordFragment.newInstance(number) }

    /** The user rules, linked from the registration form. */
    fun rules(): FragmentProvider = screen("rules") { RulesFragment.newInstance() }
}
