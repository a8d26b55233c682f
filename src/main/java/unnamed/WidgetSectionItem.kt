package unnamed

/** A feed entry that is a widget block of its own (laid out as a widget section). */
interface WidgetSectionItem : Item2
