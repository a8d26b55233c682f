/*
 * Sets a list item's margins from its SectionPosition, with one rule set per constant. Each rule
 * reads standard_margin in pixels (m below) and writes it into the view's current params, which
 * must be MarginLayoutParams or the cast throws. setMargins takes left, top, right, bottom.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.SectionPosition.*

enum class ItemMarginType {
    PHONE {
        // Phone rows only get space below. WIDGET_SECTION, SINGLE and LAST get bottom m, and every
        // other position, BANNER included, gets all zeros.
        override fun applyMargins(view: View, position: SectionPosition) {
            val defaultDimen = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            when (position) {
                WIDGET -> marginLayoutParams.setMargins(0, 0, 0, 0)
                WIDGET_SECTION -> marginLayoutParams.setMargins(0, 0, 0, defaultDimen)
                SINGLE -> marginLayoutParams.setMargins(0, 0, 0, defaultDimen)
                LAST -> marginLayoutParams.setMargins(0, 0, 0, defaultDimen)
                BANNER -> marginLayoutParams.setMargins(0, 0, 0, 0)
                else -> marginLayoutParams.setMargins(0, 0, 0, 0)
            }
        }
    },
    TABLET_PORTRAIT {
        // No position gets a bottom margin here. WIDGET_SECTION and FIRST get (m, m, m, 0), SINGLE
        // gets only top m, and WIDGET and NONE get zeros. LAST, BANNER and any unlisted position
        // such as MIDDLE get side margins (m, 0, m, 0).
        override fun applyMargins(view: View, position: SectionPosition) {
            val defaultDimen = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            when (position) {
                WIDGET -> marginLayoutParams.setMargins(0, 0, 0, 0)
                WIDGET_SECTION -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, defaultDimen, 0)
                SINGLE -> marginLayoutParams.setMargins(0, defaultDimen, 0, 0)
                FIRST -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, defaultDimen, 0)
                LAST -> marginLayoutParams.setMargins(defaultDimen, 0, defaultDimen, 0)
                BANNER -> marginLayoutParams.setMargins(defaultDimen, 0, defaultDimen, 0)
                NONE -> marginLayoutParams.setMargins(0, 0, 0, 0)
                else -> marginLayoutParams.setMargins(defaultDimen, 0, defaultDimen, 0)
            }
        }
    },
    TABLET_LANDSCAPE {
        // LEFT, LEFT_BOTTOM and LEFT_TOP get left m, while RIGHT, RIGHT_BOTTOM and RIGHT_TOP get
        // right m, and the TOP variants add top m; for example, RIGHT_TOP gives (0, m, m, 0).
        // FIRST, SECTION and WIDGET_SECTION get (m, m, m, 0), LAST and MIDDLE get the sides only,
        // SINGLE gets top only, and BANNER alone gets bottom m. BOTTOM, WIDGET and unlisted
        // positions get zeros.
        override fun applyMargins(view: View, position: SectionPosition) {
            val defaultDimen = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            when (position) {
                LAST -> marginLayoutParams.setMargins(defaultDimen, 0, defaultDimen, 0)
                WIDGET -> marginLayoutParams.setMargins(0, 0, 0, 0)
                WIDGET_SECTION -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, defaultDimen, 0)
                SINGLE -> marginLayoutParams.setMargins(0, defaultDimen, 0, 0)
                LEFT -> marginLayoutParams.setMargins(defaultDimen, 0, 0, 0)
                LEFT_BOTTOM -> marginLayoutParams.setMargins(defaultDimen, 0, 0, 0)
                RIGHT_BOTTOM -> marginLayoutParams.setMargins(0, 0, defaultDimen, 0)
                BOTTOM -> marginLayoutParams.setMargins(0, 0, 0, 0)
                RIGHT_TOP -> marginLayoutParams.setMargins(0, defaultDimen, defaultDimen, 0)
                LEFT_TOP -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, 0, 0)
                TOP -> marginLayoutParams.setMargins(0, defaultDimen, 0, 0)
                FIRST -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, defaultDimen, 0)
                MIDDLE -> marginLayoutParams.setMargins(defaultDimen, 0, defaultDimen, 0)
                RIGHT -> marginLayoutParams.setMargins(0, 0, defaultDimen, 0)
                SECTION -> marginLayoutParams.setMargins(defaultDimen, defaultDimen, defaultDimen, 0)
                BANNER -> marginLayoutParams.setMargins(0, 0, 0, defaultDimen)
                else -> marginLayoutParams.setMargins(0, 0, 0, 0)
            }
        }
    };

    abstract fun applyMargins(view: View, position: SectionPosition)
}
