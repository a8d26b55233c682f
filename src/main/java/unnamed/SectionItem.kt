package unnamed

/**
 * Wraps another item together with the layout binder for its section.
 */
class SectionItem(val item: Item2, val sectionLayoutParams: SectionLayoutBinder):
    Item2
