/*
 * Two-valued enum naming the buy and sell sides of an order.
 */
package unnamed

enum class OrderSide {
    BUY,
    SELL
}
