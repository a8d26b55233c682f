/*
 * An open engine that returns a new ThreadLocalRandomProvider from every createEngineState() call.
 */
package unnamed

open class DefaultEngine : BaseEngine() {

    override fun createEngineState(): DisplayScale {
        return ThreadLocalRandomProvider()
    }
}
