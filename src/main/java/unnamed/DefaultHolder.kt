/*
 * Declares an open, empty BaseAdapter2 subclass that other classes extend.
 */
package unnamed

open class DefaultHolder : BaseAdapter2() {

}
