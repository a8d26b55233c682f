/*
 * Navigation action that carries an optional target screen; a null screen prints as
 * BackTo(screen=null).
 */
package unnamed

data class BackToScreenAction(val screen: HasLabel?) : NavigationAction {
    override fun toString(): String = "BackTo(screen=$screen)"
}
