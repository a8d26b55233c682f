package unnamed

/** An article of a digest section, as ArticleListAdapter shows it. */
class ArticleSectionItem(private val newsDetails: NewsDetails2) : Item {
    fun getArticleData(): NewsDetails2 = newsDetails
}
