/*
 * Two alignment values; Left is declared first, so its ordinal is 0.
 */
package unnamed

enum class Alignment { Left, Center }
