/*
 * Sealed and abstract, so it is never constructed directly and can only be extended within its own
 * package and module.
 */
package unnamed

sealed class NonInstantiable
