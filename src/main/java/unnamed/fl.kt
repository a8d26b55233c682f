package unnamed

/**
 * The project's router under its obfuscated name, as the comment and authorization presenters
 * hold it: c goes back to a screen, d goes back, e opens a screen.
 */
typealias fl = Router

fun fl.c(screen: HasLabel?) = backTo(screen)

fun fl.d() = exit()

fun fl.e(screen: HasLabel) = navigateTo(screen)
