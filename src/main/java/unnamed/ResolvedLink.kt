package unnamed

/**
 * What a link resolves to: a plain URL (UrlRequest), an article or list (ArticleLink, RecordLink,
 * CommentIdentity) or a web page (TitledSubtitle).
 */
abstract class ResolvedLink
