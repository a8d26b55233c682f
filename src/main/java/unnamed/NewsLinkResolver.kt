/*
 * Turns a link string into navigation. The interactor resolves the link to a ResolvedLink subtype,
 * and handleResolved picks a screen by that subtype: the browser, a topic list, a news list or a
 * rubric page. resolveJob holds the one running subscription, and each new resolve disposes the
 * previous one, so only the latest result navigates.
 */
package unnamed

import android.util.Patterns
import ru.fenroria.news.lib.core.entity.NamedLink
import ru.fenroria.news.lib.core.ui.createBrowserScreen
import ru.fenroria.news.lib.news.domain.exception.LinkResolvingException
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class NewsLinkResolver(private val resolveNewsLinkInteractor: LinkResolver,
                       private val router: Router,
                       private val navigationController: NewsNavigator) {

  /**
   * Holds the current subscription; cancelResolving and each new resolve dispose it.
   */
  private var resolveJob: Disposable? = null

  fun cancelResolving() {
    resolveJob?.dispose()
  }

  fun resolveLink(link: String, title: String) {
    resolveJob?.dispose()
    // Only an ArticleLink result navigates on this path, opened with withList = true; other result
    // types do nothing.
    resolveJob = resolveNewsLinkInteractor.resolveLink(link)
        .subscribe({ result -> onRedirectedTagLinkResolved(result, title) }, { })
  }

  private fun onRedirectedTagLinkResolved(resolvedLink: ResolvedLink?, title: String) {
    if (resolvedLink is ArticleLink) {
      navigateToNewsDetail(resolvedLink.id, resolvedLink.query, resolvedLink.theme, resolvedLink.rubric, resolvedLink.format,
          title = title, withList = true, tag = resolvedLink.tag)
    }
  }

  private fun navigateToArticle(parentId: String?, recordId: String?) {
    // A null or non-numeric parentId becomes 0.
    val breadcrumbId = parentId?.toIntOrNull() ?: 0
    // A numeric recordId opens the topic by timestamp, any other non-null recordId opens it by
    // title, and a null recordId does nothing. For example, ("42", "1700") gives offset 42 and
    // timestamp 1700, while (null, "abc") gives offset 0 and title "abc".
    val timestamp = recordId?.toLongOrNull()
    if (timestamp != null) {
      navigationController.navigateToTopic(
          router,
          NewsNavigator.ListRequest(
              offset = breadcrumbId,
              timestamp = timestamp
          )
      )
    } else if (recordId != null) {
      navigationController.navigateToTopic(
          router,
          NewsNavigator.ListRequest(
              offset = breadcrumbId,
              title = recordId
          )
      )
    }
  }

  private fun openWebPage(url: String?, title: String?) {
    // isExpanded is true only when the title is null or empty.
    router.navigate(
        RubricScreens.create(
            RubricTitle(
                rubricName = url ?: "",
                title = title ?: "",
                isExpanded = title.isNullOrEmpty()
            )
        )
    )
  }

  private fun navigateToNewsDetail(nid: String?, query: String?, theme: String?, rubric: String?, format: String?, title: String?, withList: Boolean, tag: String?) {
    // The numeric id goes into the request's limit field; a null or non-numeric nid such as "abc"
    // becomes 0.
    val id = nid?.toIntOrNull() ?: 0
    navigationController.navigateToList(router, NewsNavigator.ArticleRequest(title ?: "", query = query ?: "", theme = theme ?: "",
        rubric = rubric ?: "", format = format ?: "", limit = id, tag = tag ?: ""), withList)
  }

  private fun openExternalLink(url: String) {
    router.navigate(createBrowserScreen(NamedLink(link = url, name = "")))
  }

  fun handleResolved(resolvedLink: ResolvedLink?, title: String) {
    when (resolvedLink) {
      is UrlRequest -> {
        openExternalLink(resolvedLink.url)
      }
      is CommentIdentity -> {
        navigateToArticle(resolvedLink.parentId, resolvedLink.recordId)
      }
      is RecordLink -> {
        // For RecordLink the title is passed as parentId, so it becomes the offset only when it
        // parses as an integer and 0 otherwise.
        navigateToArticle(resolvedLink.title, resolvedLink.recordId)
      }
      is ArticleLink -> {
        navigateToNewsDetail(nid = resolvedLink.id, query = resolvedLink.query,
            theme = resolvedLink.theme, rubric = resolvedLink.rubric,
            format = resolvedLink.format, title = title, withList = false, tag = resolvedLink.tag)
      }
      is TitledSubtitle -> {
        openWebPage(resolvedLink.subtitle, title)
      }
    }
  }

  /**
   * Returns the resolving Single without subscribing, so the caller owns the subscription;
   * resolveJob is not touched.
   */
  fun getResolveObservable(link: String): Single<ResolvedLink> {
    return resolveNewsLinkInteractor.resolveLink(link)
  }

  fun resolveLinkWithErrorHandler(link: String, title: String) {
    resolveJob?.dispose()
    resolveJob = resolveNewsLinkInteractor.resolveLink(link)
        .subscribe({ resolvedLink -> handleResolved(resolvedLink, title) }, this::handleError)
  }

  /**
   * Only a LinkResolvingException whose failed link is non-empty and matches the web URL pattern
   * opens the browser; any other error leads to no navigation.
   */
  fun handleError(error: Throwable) {
    if (error is LinkResolvingException) {
      if (error.failedLink.isNotEmpty() && Patterns.WEB_URL.matcher(error.failedLink).matches()) {
        openExternalLink(error.failedLink)
      }
    }
  }
}
