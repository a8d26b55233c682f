package unnamed

/** What the menu's rubric rows report through ResultCallbacks.handleError: the rubric tapped. */
typealias LoadError = RubricItem
