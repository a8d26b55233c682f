package unnamed

import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/**
 * What an empty-state row shows: a loading indicator, or a message with an optional icon and
 * button.
 */
data class CityHintModel(
    val textRes: Int = 0,
    val imageRes: Int = 0,
    val buttonTextRes: Int = 0,
    val buttonClickListener: EmptyStateView.ButtonClickListener? = null,
    val isLoading: Boolean = false
)
