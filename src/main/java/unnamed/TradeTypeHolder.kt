/*
 * Immutable wrapper that carries a single OrderSide trade type.
 */
package unnamed

class TradeTypeHolder(val tradeType: OrderSide)
