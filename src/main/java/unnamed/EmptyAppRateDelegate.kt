/*
 * Implements NavigationAction without overriding anything, so only the interface's defaults apply.
 */
package unnamed

class EmptyAppRateDelegate : NavigationAction
