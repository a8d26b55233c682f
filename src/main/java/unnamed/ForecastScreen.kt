package unnamed

import ru.fenroria.news.lib.core.entity.NamedLink
import ru.fenroria.news.lib.core.ui.createBrowserScreen

/**
 * A link from the about screens (a company page, the publisher's site), opened in the in-app
 * browser with its title.
 */
fun forecastScreen(link: NamedLink): HasLabel = createBrowserScreen(link)
