/*
 * An open subclass of Base that adds nothing, so others can extend it.
 */
package unnamed

open class EmptyBase : Base()
