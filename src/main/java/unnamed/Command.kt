package unnamed

/**
 * One navigation step that a Router hands to its CommandNavigator (forward, replace, back to a
 * screen, back).
 */
interface Command

typealias NavigationAction = Command

/** A command that opens a screen; `screen` is the destination. */
open class ScreenCommand(val screen: HasLabel) : Command

/** Opens the screen on top of the current one. */
class ForwardCommand(screen: HasLabel) : ScreenCommand(screen)

/** Opens the screen in place of the current one. */
class ReplaceCommand(screen: HasLabel) : ScreenCommand(screen)
