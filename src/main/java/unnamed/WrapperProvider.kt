/*
 * Gives out a Wrapper through its one method, getWrapper.
 */
package unnamed

interface WrapperProvider {
    fun getWrapper(): Wrapper
}
