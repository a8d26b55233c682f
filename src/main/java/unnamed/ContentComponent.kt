package unnamed

import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ListBottomSheetFragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.OffersMapFragment

/**
 * The exchange component (NuevoApp.contentComponent): it injects the exchange screens and gives
 * the exchange database housekeeping (databaseCleaner). Its dependencies are AppComponent5.
 */
interface ContentComponent : Item {
    val databaseCleaner: Timer

    fun inject(fragment: ExchangeFragment)
    fun inject(fragment: FilterFragment)
    fun inject(fragment: ListBottomSheetFragment)
    fun inject(fragment: OffersMapFragment)

    interface Factory {
        fun create(dependencies: AppComponent5): ContentComponent
    }

    companion object {
        val factory: Factory = DaggerContentComponent.factory()
    }
}
