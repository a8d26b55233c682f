/*
 * Builds the offers map screen as a fragment provider keyed "offers_map" that creates
 * OffersMapFragment from the given args.
 */
package unnamed

import ru.fenroria.news.lib.exchange.presentation.ui.fragment.OffersMapFragment

/** The exchange screens. */
object ExchangeScreens {
    fun offersMap(args: OffersMapFragment.MapArgs) = FragmentProvider.create("offers_map") { OffersMapFragment.create(args) }
}
