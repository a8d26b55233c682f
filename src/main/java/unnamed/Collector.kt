/*
 * Takes values one by one through offer, which returns a Boolean, and can be cleared.
 */
package unnamed

interface Collector<T> {

    fun offer(value: T): Boolean

    fun clear()

}
