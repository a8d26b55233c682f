/*
 * Implements Block with no body, adding no state or members.
 */
package unnamed

class EmptyOutcomeHandler : Block
