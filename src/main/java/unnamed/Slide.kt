package unnamed

/**
 * One slide of a story: its picture, the reaction the user left on it, and the button that
 * leads to the linked article (text and link).
 */
class Slide(
    val id: Long,
    val position: Int,
    val imageLink: String,
    var status: String,
    val button: Button?,
    val title: String = ""
) {
    class Button(val text: String, val url: String)
}
