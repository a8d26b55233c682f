package unnamed

/** The "transition to theme" analytics event under the name the menu callers use. */
typealias ThemeTransitionEvent = ThemeTransitionData
