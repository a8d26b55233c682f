/*
 * Builds a navigation destination. When it is resolved with a Context, it produces a
 * BrowserActivity intent for the link held by the given NamedLink.
 */
package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.content.Intent
import ru.fenroria.news.lib.core.entity.NamedLink
import unnamed.ScreenDestination

private fun createBrowserIntent(webParams: NamedLink, context: Context):Intent {
    return BrowserActivity.createIntent(context, webParams.link)
}

fun createBrowserScreen(webParams: NamedLink): ScreenDestination {
    return ScreenDestination.Factory.create { createBrowserIntent(webParams, it) }
}
