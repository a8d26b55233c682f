/*
 * Keeps the news app's local Realm cache in step with the network and serves paged reads from it:
 * news details, digest blocks per rubric, list and path indexes, stories, polls, votes, opinions
 * and auto listings. Most methods get a Realm from the wrapper, run their queries or one write
 * transaction, and close it in a finally block. Results are mapped to plain models before the
 * return value leaves the try block, so managed objects are never used after the close. Write
 * failures cancel any open transaction and usually return false; read failures fall back to an
 * empty list, null or a default object.
 */
package ru.fenroria.news.lib.news.data.storage

import android.annotation.SuppressLint
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.response.mapper.parse
import ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import unnamed.Appearance
import unnamed.AutoData
import unnamed.AutoItem
import unnamed.ArticleData
import unnamed.ArticleSection
import unnamed.ConfigStore
import unnamed.copyToRealmList
import unnamed.getRealm
import unnamed.DeviceType2
import unnamed.DetailsContainer
import unnamed.DigestConfig
import unnamed.DigestParams
import unnamed.ImagesPollItem
import unnamed.NewsDetails2
import unnamed.NewsListParameter
import unnamed.NewsOpinion
import unnamed.NewsPageRequest
import unnamed.PollResult
import unnamed.ScreenDataHolder
import unnamed.StoryBatch
import unnamed.StoryItem
import unnamed.deleteAll
import unnamed.subListPage
import unnamed.toArticleDataList
import unnamed.toArticleSections
import unnamed.toDigestConfig
import unnamed.toImagesPollItem
import unnamed.toNewsDetails
import unnamed.toNewsDetailsStored
import unnamed.toNewsList
import unnamed.toScreenDataHolder
import unnamed.toStoryBatch

/**
 * NewsStorage backed by Realm; realmWrapper is the only state and supplies a Realm for every call.
 * observeItems is the only method that keeps its Realm open after returning, until its stream
 * ends.
 */
class RealmNewsStorage(private val realmWrapper: ConfigStore) : NewsStorage {

    /**
     * Full replace of one news item in its own transaction; per-user fields survive through
     * replaceNewsDetails. Returns false and rolls back on any exception.
     */
    override fun saveNewsDetails(newsDetails: NewsDetailsStoredObject): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            replaceNewsDetails(newsDetails, realm)
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Same transaction pattern as saveNewsDetails, but goes through updateNewsDetails, so an item
     * that already exists only gets its counters and texts refreshed. saveItems uses it for list
     * entries.
     */
    private fun saveNewsDetailsSafely(newsDetails: NewsDetailsStoredObject): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            updateNewsDetails(newsDetails, realm)
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    // Only refreshes the counters and texts of an already stored item
    private fun updateNewsDetails(newsDetails: NewsDetailsStoredObject, realm: Realm) {
        val storedItem = realm.where(NewsDetailsStoredObject::class.java)
            .equalTo("id", newsDetails.id)
            .findFirst()

        // An unknown id is inserted whole; a known id keeps every field other than the four copied
        // below.
        if (storedItem == null) {
            realm.copyToRealm(newsDetails)
        } else {
            storedItem.commentsCount = newsDetails.commentsCount
            storedItem.header = newsDetails.header
            storedItem.subheader = newsDetails.subheader
            storedItem.viewsCount = newsDetails.viewsCount
        }
    }

    // Replaces the stored item, keeping the user's local state (favorite, visits, vote, images poll)
    private fun replaceNewsDetails(newsDetails: NewsDetailsStoredObject, realm: Realm) {
        val stored = realm.where(NewsDetailsStoredObject::class.java)
            .equalTo("id", newsDetails.id)
            .findFirst()
        val isFavorite = stored?.isFavorite ?: false
        val lastVisitedTimeStamp = stored?.lastVisitedTimeStamp ?: 0L
        val userVote = stored?.userVote ?: ""
        val metaThemeName = stored?.metaThemeName ?: ""
        // viewsCount never goes down: stored 120 and fresh 100 keeps 120; fresh 150 wins. A
        // missing stored item compares against 0.
        val viewsCount = if (newsDetails.viewsCount > (stored?.viewsCount ?: 0L)) {
            newsDetails.viewsCount
        } else {
            stored?.viewsCount ?: 0L
        }
        // The poll copy must be taken before the stored object is cascade-deleted, because
        // copyFromRealm gives an unmanaged copy that stays usable after its managed source is
        // removed.
        val imagesPoll = copyImagesPoll(stored, realm)
        stored?.cascadeDelete()
        restoreImagesPoll(newsDetails, imagesPoll)
        newsDetails.isFavorite = isFavorite
        newsDetails.lastVisitedTimeStamp = lastVisitedTimeStamp
        newsDetails.viewsCount = viewsCount
        newsDetails.userVote = userVote
        newsDetails.metaThemeName = metaThemeName
        realm.copyToRealm(newsDetails)
    }

    /**
     * Returns an unmanaged copy of the first images poll found in the item's detail blocks, or
     * null when the item, its list or every poll is missing.
     */
    private fun copyImagesPoll(newsDetails: NewsDetailsStoredObject?, realm: Realm): ImagesPollStoredObject? {
        newsDetails?.detailsList?.forEach { block ->
            val imagesPoll = block.imagesPoll ?: return@forEach
            return realm.copyFromRealm(imagesPoll)
        }
        return null
    }

    /**
     * Only blocks that arrived with a poll get the preserved one, so the user's answers and counts
     * carry over while settingsPoll comes from the new data. All such blocks share one preserved
     * object, so with two poll blocks the settings of the second are the ones kept.
     */
    private fun restoreImagesPoll(newsDetails: NewsDetailsStoredObject, imagesPoll: ImagesPollStoredObject?) {
        if (imagesPoll == null) return
        newsDetails.detailsList?.forEach { block ->
            val newImagesPoll = block.imagesPoll ?: return@forEach
            imagesPoll.settingsPoll = newImagesPoll.settingsPoll
            block.imagesPoll = imagesPoll
        }
    }

    /**
     * Used by the digest save inside its transaction: an existing id is merged field by field, and
     * a new id is copied in as is.
     */
    private fun upsertNewsDetails(newsDetails: NewsDetailsStoredObject, realm: Realm) {
        val stored = realm.where(NewsDetailsStoredObject::class.java)
            .equalTo("id", newsDetails.id)
            .findFirst()
        if (stored != null) {
            mergeNewsDetails(stored, newsDetails, realm)
        } else {
            insertNewsDetails(newsDetails, realm)
        }
    }

    private fun insertNewsDetails(newsDetails: NewsDetailsStoredObject, realm: Realm) {
        realm.copyToRealm(newsDetails)
    }

    /**
     * Updates the managed stored object in place instead of deleting it, so fields not written
     * here, such as isFavorite, lastVisitedTimeStamp and the detail blocks, are kept.
     */
    private fun mergeNewsDetails(
        stored: NewsDetailsStoredObject,
        fresh: NewsDetailsStoredObject,
        realm: Realm
    ) {
        val rubrics = copyToRealmList(stored.rubrics, fresh.rubrics, realm)
        val themes = copyToRealmList(stored.themes, fresh.themes, realm)
        val formats = copyToRealmList(stored.formats, fresh.formats, realm)
        // A fresh photo replaces the stored one, and the old managed photo is deleted first. A
        // null fresh photo keeps the stored one.
        val mainPhoto = if (fresh.mainPhoto != null) {
            stored.mainPhoto?.deleteFromRealm()
            realm.copyToRealm(fresh.mainPhoto!!)
        } else {
            stored.mainPhoto
        }
        val trend = fresh.trend ?: stored.trend
        // Null or empty fresh subheaders keep the stored text; trend also falls back to the stored
        // value when the fresh one is null, and viewsCount keeps the larger count.
        val subheader = if (!fresh.subheader.isNullOrEmpty()) fresh.subheader else stored.subheader
        val viewsCount = maxOf(fresh.viewsCount, stored.viewsCount)
        stored.commentsCount = fresh.commentsCount
        stored.formats = formats
        stored.header = fresh.header
        stored.mainPhoto = mainPhoto
        stored.publishAt = fresh.publishAt
        stored.rubrics = rubrics
        stored.subheader = subheader
        stored.themes = themes
        stored.trend = trend
        stored.viewsCount = viewsCount
        stored.updateTimeStamp = fresh.updateTimeStamp
    }

    /**
     * Writes every part of a parsed digest in one transaction, so an exception in any step rolls
     * back all of them and returns false.
     */
    override fun saveDigest(bundle: ParsedDigestBundle): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            with(realm) {
                beginTransaction()
                // The replace helpers treat empty input differently: config items and meta are
                // always cleared for the rubric, weather, currency and traffic are skipped when
                // null, photos, videos and paths are skipped when null or empty, and opinions are
                // skipped only when null.
                replaceConfigItems(bundle.rubricName, bundle.config, this)
                replaceDigestMeta(bundle.rubricName, bundle.meta, this)
                replaceWeather(bundle.weather, this)
                replaceCurrency(bundle.currency, this)
                replaceTraffic(bundle.traffic, this)
                replacePhotosOfDay(bundle.rubricName, bundle.photoList, this)
                replaceVideosOfDay(bundle.rubricName, bundle.videoList, this)
                saveNewsList(bundle.newsList, this)
                replacePaths(bundle.rubricName, bundle.path, this)
                replaceOpinions(bundle.opinionList, this)
                commitTransaction()
                true
            }
        } catch (e: Exception) {
            realm.takeIf { it.isInTransaction }?.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Scoped to one rubric. An empty list deletes that rubric's config without adding anything.
     */
    private fun replaceConfigItems(rubricName: String, items: List<ConfigItemStoredObject>, realm: Realm) {
        realm.where(ConfigItemStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .deleteAllFromRealm()
        items.forEach { realm.copyToRealm(it) }
    }

    /**
     * The rubric's meta is removed even when meta is null, so findItems then reports an update
     * timestamp of 0.
     */
    private fun replaceDigestMeta(rubricName: String, meta: DigestMetaStoredObject?, realm: Realm) {
        realm.where(DigestMetaStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .deleteAllFromRealm()
        if (meta != null) realm.copyToRealm(meta)
    }

    /**
     * Not scoped by rubric: a non-null value clears every stored weather row and leaves one.
     * Currency and traffic below follow the same rule.
     */
    private fun replaceWeather(weather: WeatherStoredObject?, realm: Realm) {
        if (weather == null) return
        realm.where(WeatherStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.copyToRealm(weather)
    }

    private fun replaceCurrency(currency: CurrencyStoredObject?, realm: Realm) {
        if (currency == null) return
        realm.where(CurrencyStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.copyToRealm(currency)
    }

    private fun replaceTraffic(traffic: TrafficStoredObject?, realm: Realm) {
        if (traffic == null) return
        realm.where(TrafficStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.copyToRealm(traffic)
    }

    /**
     * Old rows of this rubric are removed with cascadeDelete. Only incoming entries with a
     * non-null image are stored, so a list made only of imageless entries clears the rubric.
     */
    private fun replacePhotosOfDay(rubricName: String, photos: List<PhotoOfTheDayStoredObject>?, realm: Realm) {
        if (photos.isNullOrEmpty()) return
        realm.where(PhotoOfTheDayStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .forEach { it.cascadeDelete() }
        photos.forEach {
            // Entries without an image are dropped here, so getSearchResults never sees them.
            if (it.image != null) realm.copyToRealm(it)
        }
    }

    /**
     * Mirrors replacePhotosOfDay: rubric-scoped cascade delete, then only entries with a non-null
     * video are stored.
     */
    private fun replaceVideosOfDay(rubricName: String, videos: List<VideoOfTheDayStoredObject>?, realm: Realm) {
        if (videos.isNullOrEmpty()) return
        realm.where(VideoOfTheDayStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .forEach { it.cascadeDelete() }
        videos.forEach {
            if (it.video != null) realm.copyToRealm(it)
        }
    }

    /**
     * Replaces the rubric's path rows used by getItemsBy; a null or empty list keeps the old
     * paths.
     */
    private fun replacePaths(rubricName: String, paths: List<PathStoredObject>?, realm: Realm) {
        if (paths.isNullOrEmpty()) return
        realm.where(PathStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .deleteAllFromRealm()
        paths.forEach { realm.copyToRealm(it) }
    }

    /**
     * Global replace: an empty list clears every stored opinion, while null leaves them alone.
     */
    private fun replaceOpinions(opinions: List<OpinionStoredObject>?, realm: Realm) {
        if (opinions == null) return
        realm.where(OpinionStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.copyToRealm(opinions)
    }

    /**
     * Reads the digest layout for a rubric and device type, ordered by position ascending, with
     * the rubric meta's timestamp or 0 when there is no meta. Returns null on any exception.
     */
    override fun findItems(parameters: DigestParams): DigestConfig? {
        val realm = realmWrapper.getRealm()
        return try {
            val configItems = realm.where(ConfigItemStoredObject::class.java)
                .equalTo(deviceFieldName(parameters.digestType), true).and()
                .equalTo("rubricName", parameters.rubricName)
                .findAll()
                .sort("position", Sort.ASCENDING)
            val meta = realm.where(DigestMetaStoredObject::class.java)
                .equalTo("rubricName", parameters.rubricName)
                .findFirst()
            configItems.toDigestConfig(meta?.updateTimeStamp ?: 0L)
        } catch (e: Exception) {
            null
        } finally {
            realm.close()
        }
    }

    /**
     * Picks the boolean column that marks a config item as visible on the device type. UNKNOWN
     * uses the phone column.
     */
    private fun deviceFieldName(deviceType: DeviceType2): String = when (deviceType) {
        DeviceType2.PHONE, DeviceType2.UNKNOWN -> "isMobile"
        DeviceType2.TABLET_PORT -> "isTablet"
        DeviceType2.TABLET_LAND -> "isTabletLandscape"
    }

    /**
     * Search requests query news text directly. All other requests go through
     * ListNewsParamsStoredObject rows written by saveItems. Any exception gives an empty list.
     */
    override fun getItemsPage(
        parameters: NewsListParameter,
        page: Int,
        pageSize: Int
    ): List<NewsDetails2> {
        val realm = realmWrapper.getRealm()
        return try {
            if (parameters.isSearch)
                realm.searchNewsByHeader(parameters, page, pageSize)
            else
                realm.queryListNewsParams(parameters, page, pageSize)
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Matches items whose header or subheader contains the query, using Realm's default
     * case-sensitive contains. The second subListPage argument is (page - 1) * pageSize, e.g. page
     * 3 and size 20 give 40.
     */
    private fun Realm.searchNewsByHeader(
        parameters: NewsListParameter,
        page: Int,
        pageSize: Int
    ): List<NewsDetails2> {
        return where(NewsDetailsStoredObject::class.java)
            .contains("header", parameters.searchQuery).or()
            .contains("subheader", parameters.searchQuery)
            .findAll()
            .subListPage(pageSize, (page - 1) * pageSize)
            .toNewsList(true)
    }

    private fun Realm.queryListNewsParams(
        parameters: NewsListParameter,
        page: Int,
        pageSize: Int
    ): List<NewsDetails2> {
        // All four parameters must match exactly. No sort is applied, so the page follows Realm's
        // result order.
        val listParams = where(ListNewsParamsStoredObject::class.java)
            .equalTo("rubricName", parameters.rubricName).and()
            .equalTo("themeName", parameters.themeName).and()
            .equalTo("tagName", parameters.tagName).and()
            .equalTo("themeAlias", parameters.themeAlias)
            .findAll()
            .subListPage(pageSize, (page - 1) * pageSize)
        return mapListParamsToNews(listParams, this)
    }

    /**
     * Index rows whose news item is no longer stored are dropped, so a page can hold fewer than
     * pageSize items.
     */
    private fun mapListParamsToNews(
        listParams: List<ListNewsParamsStoredObject>?,
        realm: Realm
    ): List<NewsDetails2> {
        if (listParams.isNullOrEmpty()) return emptyList()
        return listParams.mapNotNull { realm.findNewsDetail(it.newsId, true) }
    }

    /**
     * Looks up by id and lets toNewsDetails handle a missing object; the cache flag is passed
     * through unchanged.
     */
    private fun Realm.findNewsDetail(id: Long, cache: Boolean): NewsDetails2? {
        return where(NewsDetailsStoredObject::class.java)
            .equalTo("id", id)
            .findFirst()
            .toNewsDetails(cache)
    }

    /**
     * Paged read of a rubric's path index. Exceptions give an empty list.
     */
    override fun getItemsBy(params: NewsPageRequest): List<NewsDetails2> {
        val realm = realmWrapper.getRealm()
        return try {
            val paths = queryPaths(realm, params)
            // params.pageNumber is passed as is, while the other paged reads pass (page - 1) *
            // pageSize.
            val page = paths.subListPage(params.pageSize, params.pageNumber)
            mapPathsToNews(page, realm, params)
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Filters by path and rubric, adds the type only when a view type is given, and sorts by
     * position ascending.
     */
    private fun queryPaths(
        realm: Realm,
        params: NewsPageRequest
    ): RealmResults<PathStoredObject> {
        val query = realm.where(PathStoredObject::class.java)
            .equalTo("path", params.path).and()
            .equalTo("rubricName", params.rubricName)

        if (params.viewType != Appearance.UNSPECIFIED) {
            // RealmQuery builder calls change the query they are called on, so this added
            // condition applies even though the returned value is not kept.
            query.and().equalTo("type", params.viewType.name)
        }

        return query.findAll().sort("position", Sort.ASCENDING)
    }

    /**
     * Each found item takes its appearance from the path row's type. Paths pointing to missing
     * news are skipped.
     */
    private fun mapPathsToNews(
        paths: List<PathStoredObject>?,
        realm: Realm,
        params: NewsPageRequest
    ): List<NewsDetails2> {
        if (paths.isNullOrEmpty()) return emptyList()
        return paths.mapNotNull { path ->
            realm.findNewsDetail(path.newsId, params.isCacheable)?.apply {
                appearance = Appearance.fromType(path.type)
            }
        }
    }

    /**
     * Finds the first item matching either the id or the alias; a null id or alias is replaced
     * before querying. A missing match or any exception gives a container with
     * NewsDetails2.createDefault().
     */
    override fun getNewsPage(id: Long?, alias: String?): DetailsContainer {
        val realm = realmWrapper.getRealm()
        return try {
            val details = realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", id ?: 0L)
                .or().equalTo("alias", alias ?: "")
                .findFirst()
                .toNewsDetails(false)
            DetailsContainer(details ?: NewsDetails2.createDefault())
        } catch (e: Exception) {
            DetailsContainer(NewsDetails2.createDefault())
        } finally {
            realm.close()
        }
    }

    /**
     * Reading history: only items with a positive lastVisitedTimeStamp, most recent visit first.
     */
    override fun getItemsRange(page: Int, pageSize: Int): List<NewsDetails2> {
        val realm = realmWrapper.getRealm()
        return try {
            val viewed = realm.where(NewsDetailsStoredObject::class.java)
                .greaterThan("lastVisitedTimeStamp", 0)
                .findAll()
                .sort("lastVisitedTimeStamp", Sort.DESCENDING)
                .subListPage(pageSize, (page - 1) * pageSize)
            viewed.toNewsList(true)
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Builds the widgets holder from the single weather, currency and traffic rows kept by
     * saveDigest. On an exception all three are null.
     */
    override fun getStoriesCache(): ScreenDataHolder {
        val realm = realmWrapper.getRealm()
        return try {
            toScreenDataHolder(
                realm.where(WeatherStoredObject::class.java).findFirst(),
                realm.where(CurrencyStoredObject::class.java).findFirst(),
                realm.where(TrafficStoredObject::class.java).findFirst()
            )
        } catch (e: Exception) {
            ScreenDataHolder(null, null, null)
        } finally {
            realm.close()
        }
    }

    /**
     * Favorites page, newest publishAt first.
     */
    override fun getPagedItems(page: Int, pageSize: Int): List<NewsDetails2> {
        val realm = realmWrapper.getRealm()
        return try {
            val news = realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("isFavorite", true)
                .findAll()
                .sort("publishAt", Sort.DESCENDING)
                .subListPage(pageSize, (page - 1) * pageSize)
            news.toNewsList(true)
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Search results are never cached. For every item two separate transactions run: one for the
     * list index row, one for the details, and their results are ignored.
     */
    override fun saveItems(newsList: List<NewsDetails2>, parameters: NewsListParameter) {
        if (parameters.isSearch) return
        newsList.forEach {
            saveListNewsParams(parameters, it)
            saveNewsDetailsSafely(it.toNewsDetailsStored())
        }
    }

    private fun saveListNewsParams(parameters: NewsListParameter, newsDetail: NewsDetails2): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            // Index id is the news id followed by the four list parameters with no separator, e.g.
            // 42, "sport", "a", "b", "c" gives "42sportabc".
            val id = StringBuilder(newsDetail.id.toString())
                .append(parameters.rubricName)
                .append(parameters.themeName)
                .append(parameters.tagName)
                .append(parameters.themeAlias)
                .toString()
            val listNewsParams = ListNewsParamsStoredObject(
                id,
                parameters.rubricName,
                parameters.themeName,
                parameters.tagName,
                newsDetail.id,
                parameters.format,
                newsDetail.publishAt,
                parameters.themeAlias,
                newsDetail.updateTimeStamp
            )
            realm.beginTransaction()
            realm.copyToRealm(listNewsParams)
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Prunes stale cache. Favorites are never removed, whatever their age.
     */
    override fun clear() {
        val realm = realmWrapper.getRealm()
        try {
            // 30 * 24 * 60 * 60 is the Int 2,592,000; multiplying by 1000L makes the product a
            // Long, 2,592,000,000 ms, which would not fit in an Int.
            val thirtyDays = System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L)
            with(realm) {
                beginTransaction()
                where(NewsDetailsStoredObject::class.java)
                    .lessThan("updateTimeStamp", thirtyDays).and()
                    .equalTo("isFavorite", false)
                    .findAll()
                    .forEach { it.cascadeDelete() }
                commitTransaction()
            }
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    override fun getDigest(): StoryBatch {
        val realm = realmWrapper.getRealm()
        return try {
            // Unviewed stories come first, because ascending boolean sort puts false before true.
            realm.where(StoriesStoredObject::class.java)
                .findAll()
                .sort("isViewed", Sort.ASCENDING)
                .toStoryBatch()
        } catch (e: Exception) {
            StoryBatch()
        } finally {
            realm.close()
        }
    }

    /**
     * Returns true when the item is missing, was never visited (timestamp 0), or the query throws.
     * It returns false only for an item with a recorded visit.
     */
    override fun isNewsRead(newsId: Long): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            (realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.lastVisitedTimeStamp ?: 0L) == 0L
        } catch (e: Exception) {
            true
        } finally {
            realm.close()
        }
    }

    /**
     * Newest photos of the day for a rubric by updatedAt, with subListPage called with count and
     * 0.
     */
    override fun getSearchResults(rubricName: String, count: Int): List<ArticleSection> {
        val realm = realmWrapper.getRealm()
        return try {
            realm.where(PhotoOfTheDayStoredObject::class.java)
                .equalTo("rubricName", rubricName)
                .findAll()
                .sort("updatedAt", Sort.DESCENDING)
                .subListPage(count, 0)
                .toArticleSections()
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Same as getSearchResults but over videos of the day, mapped to ArticleData.
     */
    override fun getAnswers(rubricName: String, count: Int): List<ArticleData> {
        val realm = realmWrapper.getRealm()
        return try {
            realm.where(VideoOfTheDayStoredObject::class.java)
                .equalTo("rubricName", rubricName)
                .findAll()
                .sort("updatedAt", Sort.DESCENDING)
                .subListPage(count, 0)
                .toArticleDataList()
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Runs inside saveDigest's transaction; each item goes through upsertNewsDetails, so stored
     * items are merged, not replaced.
     */
    private fun saveNewsList(newsList: List<NewsDetailsStoredObject>, realm: Realm) {
        if (newsList.isEmpty()) return
        newsList.forEach { upsertNewsDetails(it, realm) }
    }

    /**
     * Sets or clears the favorite flag. Returns true even when no item has the id, since the empty
     * transaction still commits.
     */
    override fun updateFlag(newsId: Long, isChecked: Boolean): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.apply {
                beginTransaction()
                where(NewsDetailsStoredObject::class.java)
                    .equalTo("id", newsId)
                    .findFirst()?.isFavorite = isChecked
                commitTransaction()
            }
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    override fun saveStories(
        storiesResponse: StoriesResponse,
        page: Int
    ): Boolean {
        // A null or empty response leaves the stored stories untouched and returns false.
        // Otherwise the result is true only when the transaction committed.
        if (storiesResponse.data == null || storiesResponse.data.isNullOrEmpty()) return false
        val realm = realmWrapper.getRealm()
        try {
            with(realm) {
                beginTransaction()
                val storiesResult = where(StoriesStoredObject::class.java).findAll()
                val storiesNetwork = storiesResponse.parse()
                // Stored stories whose id is absent from the parsed response are cascade-deleted
                // first.
                val toDelete = RealmList<StoriesStoredObject>()
                toDelete.addAll(storiesResult.filter { localStory ->
                    storiesNetwork.find { it.id == localStory.id } == null
                })
                toDelete.forEach { it.cascadeDelete() }
                // Queried again after the deletions so the lookups below only see stories that
                // survived.
                val current = where(StoriesStoredObject::class.java).findAll()
                // An empty parsed list calls isEmpty, which gets a Realm through getRealm and runs
                // its own transaction deleting every story.
                if (storiesNetwork.isNullOrEmpty()) {
                    this@RealmNewsStorage.isEmpty()
                } else {
                    storiesNetwork.forEach { networkStory ->
                        val id = current.find { it.id == networkStory.id }?.id
                        if (id == null) {
                            copyToRealmOrUpdate(networkStory)
                        } else {
                            val storedStory = current.find { it.id == id }
                            if (storedStory != null) {
                                // A stored story that was already viewed is written back as it is,
                                // keeping the local viewed state. An unviewed one is overwritten
                                // by the network version, and unknown ids are inserted.
                                if (storedStory.isViewed) {
                                    copyToRealmOrUpdate(storedStory)
                                } else {
                                    copyToRealmOrUpdate(networkStory)
                                }
                            }
                        }
                    }
                }
                commitTransaction()
            }
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            return false
        } finally {
            realm.close()
        }
        return true
    }

    /**
     * Sets the status of one slide. Returns true only when the slide exists and the commit
     * succeeds; otherwise the finally block rolls back the open transaction and false is returned.
     */
    override fun sentReaction(
        id: Long,
        status: String
    ): Boolean {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val item = realm.where(SlideStoredObject::class.java)
                .equalTo("id", id)
                .findFirst()
            item?.let {
                it.status = status
                realm.commitTransaction()
                return true
            }
        } catch (e: Exception) {
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun observeItems(): Flowable<List<StoryItem>> {
        val realm = realmWrapper.getRealm()
        return try {
            val item = realm.where(StoriesStoredObject::class.java).findAll()
            // The realm is closed only when the returned Flowable ends, because it keeps emitting
            // from these live results. Sorted by id descending, then featured stories are moved to the end.
            item.sort("id", Sort.DESCENDING).asFlowable().map {
                sortFeaturedLast(it)
            }.doFinally { realm.close() }
        } catch (e: Exception) {
            // Setup failures close the Realm at once and give a stream with one empty list.
            realm.close()
            Flowable.just(arrayListOf())
        }
    }

    /**
     * Records progress on story news after count slides. Only an unviewed, existing story is
     * changed and gives true; a viewed or missing story, or an exception, rolls back and gives
     * false.
     */
    override fun isBlocked(news: Long, count: Int): Boolean {
        val realm = realmWrapper.getRealm()
        var findFirst: StoriesStoredObject?
        try {
            realm.beginTransaction()
            findFirst = realm.where(StoriesStoredObject::class.java).equalTo("id", news).findFirst()
            findFirst?.let {
                if (!it.isViewed) {
                    it.timeStamp = System.currentTimeMillis()
                    it.isViewed = (isStoryFinished(it, count))
                    // Example with 5 slides: count 2 keeps it unviewed and sets slidePosition to
                    // 3; count 4 reaches slide 5, marks it viewed and resets the position to 0. A
                    // single-slide story is always marked viewed at position 0.
                    it.slidePosition = if ((it.slides?.size ?: 0) != 1) {
                        if ((it.slides?.size ?: 0) == count + 1 || (isStoryFinished(
                                it,
                                count
                            ))
                        ) {
                            0
                        } else {
                            count + 1
                        }
                    } else {
                        0
                    }
                    realm.commitTransaction()
                    return true
                }
            }
        } catch (e: Exception) {
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
        return false
    }

    /**
     * Deletes every stored story in one transaction and returns true on commit, false on an
     * exception.
     */
    override fun isEmpty(): Boolean {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val recordItems = realm.where(StoriesStoredObject::class.java).findAll()
            for (story in recordItems) {
                story.cascadeDelete()
            }
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
        return false
    }

    /**
     * Returns the stored userVote for the item, or an empty string when the item is missing, has
     * no vote, or the query throws.
     */
    override fun getTitle(id: Long): String {
        val realm = realmWrapper.getRealm()
        try {
            return realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst()?.userVote
                ?: ""
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
        return ""
    }

    /**
     * Walks all detail blocks and keeps the last non-null images poll, while copyImagesPoll takes
     * the first. No poll, or any exception, gives an empty ImagesPollItem.
     */
    override fun getPoll(id: Long): ImagesPollItem {
        val realm = realmWrapper.getRealm()
        try {
            var imagesPollStoredObject: ImagesPollStoredObject? = null
            realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst()?.let {
                it.detailsList?.forEach { block ->
                    block.imagesPoll?.let { imagesPoll ->
                        imagesPollStoredObject = imagesPoll
                    }
                }
            }
            return imagesPollStoredObject.toImagesPollItem() ?: ImagesPollItem()
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
        return ImagesPollItem()
    }

    /**
     * Returns the item's lastVisitedTimeStamp, or 0 when it is missing or the query throws.
     */
    override fun getLastUpdate(id: Long): Long {
        val realm = realmWrapper.getRealm()
        try {
            return realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst()?.lastVisitedTimeStamp
                ?: 0L
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
        return 0L
    }

    /**
     * Merges a server poll state into the stored one. A null or empty answers list makes this a
     * no-op, and a missing news id commits an empty transaction.
     */
    override fun saveImagesPoll(newsId: Long, pollImagesStoredObject: ImagesPollStoredObject) {
        if (pollImagesStoredObject.answers.isNullOrEmpty()) return
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val it = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst()
            it?.let {
                it.detailsList?.forEach { detail ->
                    detail.imagesPoll?.let { originalImagesPoll ->
                        val pollIsActive = pollImagesStoredObject.settingsPoll?.isActive
                        // isActive is copied only when the incoming settings give one, while
                        // votedUsersCount is always overwritten.
                        if (pollIsActive != null) {
                            originalImagesPoll.settingsPoll?.isActive = pollIsActive
                        }
                        originalImagesPoll.votedUsersCount = pollImagesStoredObject.votedUsersCount
                        // Answers are matched by id. Stored answers with no incoming counterpart
                        // keep their values, and incoming answers with unknown ids are ignored.
                        originalImagesPoll.answers?.forEach { originalAnswer ->
                            val sameAnswer =
                                pollImagesStoredObject.answers?.find { it.id == originalAnswer.id }
                            sameAnswer?.apply {
                                originalAnswer.isVoted = sameAnswer.isVoted
                                originalAnswer.votesCount = sameAnswer.votesCount
                            }
                        }
                        realm.copyToRealm(detail)
                    }
                }
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * Returns every stored opinion as NewsOpinion, or an empty list on an exception.
     */
    override fun getPollAnswers(): List<NewsOpinion> {
        val realm = realmWrapper.getRealm()
        return try {
            val query = realm.where(OpinionStoredObject::class.java)
            val items = query.findAll()
            items.toOpinions()
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * NewsOpinion takes positional arguments, so this order must follow its constructor.
     */
    private fun List<OpinionStoredObject>?.toOpinions(): List<NewsOpinion> {
        if (this.isNullOrEmpty()) return emptyList()
        return map {
            NewsOpinion(
                it.id,
                it.commentsCount,
                it.header,
                it.isCommentsAllowed,
                it.mainPhoto,
                it.publishAt,
                it.updatedAt,
                it.viewsCount,
                it.viewType,
                it.subheader,
                it.url,
                it.authorAvatar,
                it.authorName
            )
        }
    }

    /**
     * Replaces all stored auto items with the container's items, each stamped with the container
     * timestamp. Exceptions roll back and keep the old rows.
     */
    override fun savePollSettings(autoContainer: AutoData) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            realm.where(AutoStoredObject::class.java).findAll().deleteAllFromRealm()
            val items = autoContainer.items.map {
                // Arguments are positional, so their order must match AutoStoredObject's
                // constructor, and getPollSettings reads them back under that class's field names.
                AutoStoredObject(
                    it.photoUrl,
                    it.smallPhotoUrl,
                    it.make,
                    it.mileage,
                    it.model,
                    it.price,
                    it.details,
                    it.url,
                    it.year,
                    autoContainer.timeStamp
                )
            }
            realm.copyToRealm(items)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    override fun getPollSettings(): AutoData {
        val realm = realmWrapper.getRealm()
        var timeStamp = 0L
        return try {
            realm.where(AutoStoredObject::class.java).findAll()?.map {
                // The timestamp ends as that of the last row, which equals every row's when they
                // were written by savePollSettings. An empty table yields an empty list with
                // timestamp 0, not createDefault.
                timeStamp = it.timeStamp
                AutoItem(
                    it.imageUrl ?: "",
                    it.smallImageUrl ?: "",
                    it.mark ?: "",
                    it.mileage,
                    it.model ?: "",
                    it.price,
                    it.transmission ?: "",
                    it.url ?: "",
                    it.year,
                )
            }?.toList()?.let {
                AutoData(it, timeStamp)
            } ?: AutoData.createDefault()
        } catch (e: Exception) {
            AutoData.createDefault()
        } finally {
            realm.close()
        }
    }

    /**
     * Finds the stored poll result with the given pollId on the news item. No item, no match, or
     * an exception, including a null answers list in mapPollResult, gives
     * PollResult.createDefault().
     */
    override fun getNewsDetails(newsId: Long, pollId: String): PollResult {
        val realm = realmWrapper.getRealm()
        return try {
            val pollResult = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst()?.pollResults
            val item = pollResult?.find { it.pollId == pollId }
            item?.let {
                mapPollResult(it)
            } ?: PollResult.createDefault()
        } catch (e: Exception) {
            PollResult.createDefault()
        } finally {
            realm.close()
        }
    }

    override fun savePollResult(
        pollResultStoredObject: PollResultStoredObject,
        newsId: Long
    ) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            // A missing news item returns early from inside the try, and the finally block rolls
            // back the open transaction.
            val newDetails = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst()
                ?: return
            realm.copyToRealm(pollResultStoredObject)
            val pollResults = newDetails.pollResults
            if (pollResults != null) {
                // Every entry with the same pollId is replaced. With no match the list is
                // unchanged but the copied result is still committed, and a null list means no
                // commit, so nothing is saved.
                pollResults.forEachIndexed { index, storedPollResult ->
                    if (storedPollResult?.pollId == pollResultStoredObject.pollId) {
                        newDetails.pollResults?.set(index, pollResultStoredObject)
                    }
                }
                realm.commitTransaction()
            }
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    /**
     * Stores the latest vote text and, for multi-choice news, moves one count from the previous
     * vote to the new one.
     */
    override fun saveUserVote(newsId: Long, vote: String, isMulti: Boolean) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val myVote = realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId).findFirst()
            myVote?.let {
                val currentVote = myVote.userVote ?: ""
                myVote.userVote = vote
                // Example: votes A=3, B=5, previous "A", new "B" gives A=2, B=6. Voting "A" again
                // with previous "A" only hits the first branch, giving A=4. A count already at 0
                // is not lowered.
                if (isMulti && myVote.votes != null) {
                    myVote.votes?.forEach {
                        if (it.name == vote) {
                            it.count = it.count + 1
                        } else if (it.name == currentVote) {
                            if (it.count > 0) it.count--
                        }
                    }
                }
            }
            realm.commitTransaction()
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
    }

    /**
     * Marks the item visited now and adds one view. Returns true whenever the commit succeeds,
     * including when no item has the id.
     */
    override fun hasVote(newsId: Long, secondId: Long): Boolean {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val newDetails = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst()
            newDetails?.lastVisitedTimeStamp = System.currentTimeMillis()
            newDetails?.let { it.viewsCount = it.viewsCount + 1L }
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
        return false
    }

    /**
     * Replaces the item's poll results with the given list. An empty list returns false at once; a
     * missing news item still commits the copied results and returns true.
     */
    override fun isPollResultSaved(
        pollResults: List<PollResultStoredObject>,
        newsId: Long
    ): Boolean {
        if (pollResults.isEmpty()) return false
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val findFirst = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst()
            pollResults.forEach {
                realm.copyToRealm(it)
            }
            findFirst?.let {
                findFirst.pollResults?.deleteAll()
            }
            findFirst?.let {
                findFirst.pollResults?.addAll(pollResults)
            }
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
        return false
    }

    /**
     * New posts are put in front of the existing ones in reverse order, e.g. [p1, p2, p3] gives
     * p3, p2, p1, then the old posts. Without a stored item nothing commits and the finally block
     * rolls back.
     */
    override fun savePosts(id: Long, newsPostsStoredObject: NewsPostsStoredObject) {
        val posts = newsPostsStoredObject.posts
        if (posts.isNullOrEmpty()) return
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            val newsDetails = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst()
            newsDetails?.let {
                realm.copyToRealm(posts)
                newsDetails.posts?.addAll(0, posts.reversed())
                newsDetails.updateTimeStamp = newsPostsStoredObject.timeStamp
                realm.commitTransaction()
            }
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    // A story counts as finished once viewed, when it has a single slide or the last slide was reached
    private fun isStoryFinished(it: StoriesStoredObject, count: Int): Boolean {
        // Example: 5 slides and count 4 is finished, since 5 == 4 + 1; count 2 is not, unless the
        // story was already viewed.
        return it.isViewed || (it.slides?.size ?: 0) == 1 || (it.slides?.size ?: 0) == count + 1
    }

    /**
     * Flattens answers to an id-to-result map, so a repeated answer id keeps the later result. A
     * null answers list throws here.
     */
    private fun mapPollResult(it: PollResultStoredObject): PollResult {
        val mapAnswers = HashMap<String, Long>()
        it.answers!!.forEach {
            mapAnswers[it.id] = it.result
        }
        val votedAnswers = mutableListOf<String?>()
        it.votedAnswers?.forEach {
            votedAnswers.add(it)
        }
        return PollResult(
            mapAnswers,
            it.isMultipleChoice,
            it.status,
            it.timeToFinish,
            it.totalAsNumber,
            it.totalCount,
            it.pollId,
            votedAnswers,
            it.timeStamp
        )
    }

    /**
     * Holds the ordering step applied to each observeItems emission.
     */
    private companion object {
        /**
         * Splits the converted stories into non-featured and featured, keeping the incoming order
         * within each group. With ids 5 (featured), 4, 3 (featured), 2 this gives 4, 2, 5, 3.
         */
        private fun sortFeaturedLast(it: RealmResults<StoriesStoredObject>): List<StoryItem> {
            val list1: List<StoryItem> = it.toStoryBatch().storiesList.filter {
                !it.featured
            }
            val list2: List<StoryItem> = it.toStoryBatch().storiesList.filter {
                it.featured
            }
            return list1 + list2
        }
    }
}
