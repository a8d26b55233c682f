package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Applies a router's commands to one fragment container of an activity: a FragmentProvider screen
 * is shown in the container (kept on the back stack when it asks to be), a ScreenDestination is
 * started as an activity, and back leaves the last screen or, with none left, the activity. Back to
 * a screen that is not on the stack goes back to the root, as Cicerone's navigators do.
 */
open class BaseFragmentNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val fragmentManager: FragmentManager
) : CommandNavigator {

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        commands.forEach { applyCommand(it) }
    }

    protected open fun applyCommand(command: Command) {
        when (command) {
            is ForwardCommand -> open(command.screen, false)
            is ReplaceCommand -> open(command.screen, true)
            is BackToScreenAction -> backTo(command.screen)
            is EmptyAppRateDelegate -> back()
        }
    }

    /**
     * Lets a subclass set the transaction up (animations, transitions) before it is committed.
     */
    open fun setupFragmentTransaction(
        screen: FragmentProvider,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
    }

    private fun open(screen: HasLabel, replace: Boolean) {
        when (screen) {
            is FragmentProvider -> {
                val popped = replace && fragmentManager.backStackEntryCount > 0
                if (popped) fragmentManager.popBackStackImmediate()
                val next = screen.createFragment(fragmentManager.fragmentFactory)
                val transaction = fragmentManager.beginTransaction()
                setupFragmentTransaction(screen, transaction, fragmentManager.findFragmentById(containerId), next)
                transaction.replace(containerId, next, screen.label)
                if (popped || (!replace && screen.isAddToBackStack() && fragmentManager.findFragmentById(containerId) != null)) {
                    transaction.addToBackStack(screen.label)
                }
                transaction.commit()
            }
            is ScreenDestination -> {
                activity.startActivity(screen.createIntent(activity).apply { screen.arguments?.let { putExtras(it) } })
                if (replace) activity.finish()
            }
        }
    }

    private fun backTo(screen: HasLabel?) {
        if (screen == null) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else if ((0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == screen.label }) {
            fragmentManager.popBackStackImmediate(screen.label, 0)
        } else {
            // A screen that is not on the stack (the login inside the user details): the root.
            backTo(null)
        }
    }

    private fun back() {
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStackImmediate() else activity.finish()
    }
}

/** The configuration activities' navigator, as FragmentNavigator names its base. */
typealias AppNavigator = BaseFragmentNavigator

/** Takes the navigator of the screen on top (onResult) and lets it go (onCancel). */
typealias NavigatorHolder = ResultListener

/** A router with its navigator holder. */
typealias Cicerone = RouterContainer<Router>
