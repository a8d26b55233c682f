/*
 * Names the places an item can hold: in a sequence, on a side or corner, or as widget, banner or
 * section.
 */
package unnamed

enum class SectionPosition {
    FIRST,
    SECOND,
    MIDDLE,
    LAST_BUT_ONE,
    LAST,
    NONE,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    SINGLE,
    WIDGET,
    BANNER,
    SECTION,
    WIDGET_SECTION
}
