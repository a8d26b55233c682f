/*
 * Interface for something that applies an array of navigation Commands.
 */
package unnamed

interface CommandNavigator {
    fun applyCommands(commands: Array<out Command>)
}
