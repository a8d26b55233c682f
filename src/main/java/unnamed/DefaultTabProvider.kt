/*
 * Uses TabProviderBase behaviour unchanged and adds no members of its own.
 */
package unnamed

internal class DefaultTabProvider : TabProviderBase()
