/*
 * Html tag handler that renders the custom ull, oll and lii tags as bulleted or numbered lines and
 * passes strike tags to setStrikethrough.
 */
package unnamed

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class ListTagHandler : Html.TagHandler {
    /**
     * Plain flags, not a stack: closing a nested list clears the flag for the outer one too.
     */
    private var orderedOpen = false
    private var unorderedOpen = false
    private var listIndex = 1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "ull" && opening) {
            unorderedOpen = true
        }
        if (tag == "oll" && opening) {
            orderedOpen = true
            listIndex = 1
        }
        if (tag == "ull" && !opening) {
            unorderedOpen = false
        }
        if (tag == "oll" && !opening) {
            orderedOpen = false
        }
        // Numbering restarts at 1 on every oll opening.
        if (tag == "lii" && opening && orderedOpen) {
            output.append("\n\t $listIndex.  ")
            listIndex++
        }

        if (tag == "lii" && opening && unorderedOpen)
            output.append("\n \u2022   ")

        when (tag) {
            "strike", "s" -> setStrikethrough(opening, output)
        }
    }
}
