/*
 * Empty class implementing both Item2 and Block, adding no state or behaviour.
 */
package unnamed

internal class CompositeMarker : Item2, Block {
}
