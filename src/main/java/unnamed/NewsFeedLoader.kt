package unnamed

import io.reactivex.Single
import java.util.EnumSet

/**
 * The digest's section loader: turns each stored block of a digest page into its row, in the page's
 * order, from what the repository stored for the block's data path. The widget block is the
 * weather, currency and traffic row (shown when all three are stored); the news blocks are the
 * block's header, its news and its button link (top news as the top news row); opinions, photos and
 * videos of the day, stories, the hot news line, auto and themes are their own rows. Blocks of other
 * types give no row. The rows go through
 * callback (the ad inserter) before they are returned. A page that is pending comes back as cached,
 * so the digest is shown and loaded again.
 */
class NewsFeedLoader(private val newsRepository: NewsRepository2) : NewsLoader {

    override fun loadNews(config: DigestConfig, params: DigestParams, callback: ListCallback<ItemSource2>): Single<DigestContainer> =
        Single.fromCallable {
            val header = newsRepository.getNewsHeaderData().blockingGet()
            var photos: List<ArticleSection>? = null
            var videos: List<ArticleData>? = null
            val rows = ArrayList<ItemSource2>()
            config.items.forEach { block ->
                val properties = block.properties
                when (block.sectionType) {
                    "widget" -> {
                        val weather = header.hotNewsSource
                        val currency = header.sectionSource
                        val traffic = header.newsSource
                        if (weather != null && currency != null && traffic != null) {
                            rows.add(ContentBundle(
                                weather,
                                CurrencyData(currency.usdValue.toDouble(), currency.eurValue.toDouble(), currency.usdDelta.toDouble(), currency.eurDelta.toDouble()),
                                TrafficData(traffic.color, traffic.score, traffic.link)
                            ))
                        }
                    }
                    "topNews", "trendingNews", "linearNews", "collectionNews", "listNews" -> {
                        val news = newsRepository.getNewsContainer(
                            NewsPageRequest(block.path, params.rubricName, block.viewType.toAppearance(), properties.offset, properties.limit)
                        ).blockingGet().news
                        if (news.isNotEmpty()) {
                            val idMap = LinkedHashMap<Long, NewsDetails2>()
                            news.forEach { idMap[it.id] = it }
                            val items = ArrayList<Item2>(news.map { ContentItem(it) })
                            if (block.sectionType == "topNews") {
                                rows.add(TopNewsSectionItem(items, idMap))
                            } else {
                                if (properties.header.isNotEmpty()) items.add(0, HeaderItem(properties.header))
                                if (properties.buttonLink.isNotEmpty()) items.add(LinkSection(properties.buttonLink, properties.buttonTitle))
                                rows.add(SectionsData(items, idMap))
                            }
                        }
                    }
                    "opinions" -> {
                        val opinions = newsRepository.getOpinions().blockingGet()
                        if (opinions.isNotEmpty()) {
                            val items = ArrayList<Item2>(opinions)
                            if (properties.header.isNotEmpty()) items.add(0, HeaderItem(properties.header))
                            rows.add(SectionsData(items, emptyMap()))
                        }
                    }
                    "photosOfTheDay" -> {
                        val sections = newsRepository.getRubricNewsList(params.rubricName, properties.limit).blockingGet().sections.orEmpty()
                        photos = sections
                        if (sections.isNotEmpty()) rows.add(PhotosSectionItem(properties.header, sections))
                    }
                    // The stories strip, the hot news line, the auto ads and the themes strip: their
                    // rows fill themselves from the stories, hot news, auto and feed controllers.
                    "stories" -> rows.add(StoryBatch())
                    "hotNews" -> rows.add(LinkBlock(block.sectionType, properties.header, properties.link, properties.link))
                    "auto" -> rows.add(AutoSectionItem())
                    "themes" -> rows.add(EmptyItemSource())
                    "videosOfTheDay" -> {
                        val articles = newsRepository.getRubricNews(params.rubricName, properties.limit).blockingGet().videos.orEmpty()
                        videos = articles
                        if (articles.isNotEmpty()) rows.add(TitledSectionList(properties.header, articles))
                    }
                }
            }
            callback.onListLoaded(rows)
            DigestContainer(rows, header, photos, videos, config.isPending)
        }

    /** A block that shows one appearance asks for its news alone; otherwise every appearance. */
    private fun EnumSet<Appearance>.toAppearance(): Appearance = if (size == 1) first() else Appearance.UNSPECIFIED
}
