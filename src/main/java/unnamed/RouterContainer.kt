/*
 * Wraps a command-host router, creatable only through the factories, and exposes its command queue
 * as the navigator holder.
 */
package unnamed

class RouterContainer<T : CommandHost>
private constructor(val router: T) {

    val navigatorHolder: ResultListener
        get() = router.commandQueue

    companion object {

        fun createDefault(): RouterContainer<Router> = of(Router())

        fun <T : CommandHost> of(customRouter: T): RouterContainer<T> {
            return RouterContainer(customRouter)
        }

    }
}
