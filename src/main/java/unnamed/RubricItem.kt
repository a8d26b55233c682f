package unnamed

/** A rubric of the menu: its id, its link (path) and its title, shown as its label. */
class RubricItem(val id: Int, val link: String, val title: String) : MenuItem {
    val label: String get() = title
}
