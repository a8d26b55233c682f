/*
 * Keeps a private CommandQueue that subclasses feed through addCommands, and exposes it through
 * getCommandQueue and the commandQueue extension.
 */
package unnamed

public abstract class CommandHost{
  private val commandQueue = CommandQueue()
  private val eventBus = AttributeMap()

  protected fun addCommands(vararg commands: Command) {
    commandQueue.dispatchCommands(commands)
  }

  fun getCommandQueue(): CommandQueue {
    return commandQueue
  }
}

val CommandHost.commandQueue: CommandQueue
  get() = getCommandQueue()
