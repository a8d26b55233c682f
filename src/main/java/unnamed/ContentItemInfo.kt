/*
 * Describes an Item that can also supply its Router.
 */
package unnamed

interface ContentItemInfo: Item {

    fun router(): Router
}
