package unnamed

/**
 * The project's navigation router: each call queues commands on the CommandHost's queue, which
 * hands them to the navigator that is attached (or keeps them until one is).
 * Back is EmptyAppRateDelegate, back to a screen (or to the root with null) is BackToScreenAction.
 */
open class Router : CommandHost() {

    fun navigateTo(screen: HasLabel) {
        addCommands(ForwardCommand(screen))
    }

    fun navigate(screen: HasLabel) = navigateTo(screen)

    fun newRootScreen(screen: HasLabel) {
        addCommands(BackToScreenAction(null), ReplaceCommand(screen))
    }

    fun replaceTo(screen: HasLabel) {
        addCommands(ReplaceCommand(screen))
    }

    fun backTo(screen: HasLabel?) {
        addCommands(BackToScreenAction(screen))
    }

    fun exit() {
        addCommands(EmptyAppRateDelegate())
    }

    fun goBack() = exit()

    fun close() = exit()

    fun handleBackButton() = exit()
}

typealias NavigationProvider = RouterProvider
