package unnamed

/**
 * Marks the fragments that a bottom-bar tab hosts as its own screens (settings, rules, web pages,
 * exchange); nothing is called through it.
 */
interface ExchangeCallbacks
