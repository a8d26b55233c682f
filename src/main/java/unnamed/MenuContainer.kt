package unnamed

/** The loaded rubric menu under the names the menu callers use. */
typealias MenuContainer = MenuData
typealias SectionContainer = MenuData
typealias OverflowMenuData = MenuData
