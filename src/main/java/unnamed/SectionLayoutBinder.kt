/*
 * Applies a section's column type and margins to a list row view.
 */
package unnamed

import android.view.View
import ru.fenroria.news.lib.news.presentation.ui.adapter.DigestLayoutManager

class SectionLayoutBinder(private val sectionPosition: SectionPosition,
                          private val layoutType: AnchorPosition) {

    fun decorate(itemView: View) {
        val layoutParams = (itemView.layoutParams as? DigestLayoutManager.LayoutParams)
        // Column type is set only when the row uses DigestLayoutManager layout params; margins are
        // applied either way.
        if (layoutParams != null) {
            layoutParams.setColumnType(layoutType)
        }
        SectionDecoratorProvider.get(itemView.context).applyMargins(itemView, sectionPosition)
    }
}
