package unnamed

import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment

/** The feedback forms opened from the settings: a message to support and news for the editors. */
fun supportScreen(): FragmentProvider =
    fragmentScreen { SupportFragment.newInstance() }

fun sendNewsScreen(): FragmentProvider =
    fragmentScreen { SendNewsFragment.newInstance(null, null, null) }
