/*
 * Serves news lists, details, stories, digests and polls by choosing between a remote provider and
 * a local store, writing remote results back to storage. Most network-backed methods follow one
 * pattern: networkManager.isOnline() is read, a flatMap picks a provider call whose result is
 * saved with doOnSuccess, and the offline branch reads storage or returns a fixed value. Cached
 * Maybe sources are joined with switchIfEmpty so that stored data skips the network. The digest
 * methods share the volatile digestPending flag: the stored lookup sets it and the remote fetch
 * reads and clears it, so the stored lookup must run first.
 */
package unnamed

import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.news.data.storage.NewsPreferences
import ru.fenroria.news.lib.news.data.storage.NewsStorage
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NewsRepositoryImpl(
   private val newsStorage: NewsStorage,
   private val newsProvider2: NewsProvider,
   private val networkManager: NetworkManager,
   private val migrationStorage: NewsPreferences,
   private val preferencesFacade: SettingsStore2
) : NewsRepository2 {
   /**
    * Set from the stored config's isPending, or set to true when the stored lookup fails.
    * getDigestBundle fetches only while it is true or a refresh is forced, and resets it to false
    * before fetching.
    */
   @Volatile
   private var digestPending = false

   init {
      // Runs once at construction on the io scheduler; the token value is discarded and both
      // handlers are empty, so errors are swallowed.
      newsProvider2.getToken()
         .subscribeOn(Schedulers.io())
         .subscribe({}, {})
   }

   override fun getStories(): Observable<List<StoryItem>> {
      return newsStorage.observeItems().toObservable()
   }


   override fun getNewsList(newsListParams: NewsListParameter, offset: Int, limit: Int): Single<List<NewsDetails2>> {
      // Single.just evaluates isOnline() when this method is called, not at subscription, so a
      // Single that is kept and subscribed later uses that earlier value.
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               loadNewsListFromProvider(newsListParams, offset, limit)
            } else {
               loadNewsListFromDb(newsListParams, offset, limit)
            }
         }
   }

   override fun getRubricNews(rubricName: String, offset: Int): Single<StoriesBundle> {
      // fromCallable defers the storage read to subscription; the bundle's second argument is
      // always 0.
      return Single.fromCallable { newsStorage.getAnswers(rubricName, offset) }
         .map { answers -> StoriesBundle(answers, 0) }
   }

   override fun sendMistake(mistakeParams: AuthorizedQuery): Single<Boolean> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               newsProvider2.postAuthorization(mistakeParams)
            } else {
               // Offline is reported as an error, not as false, so callers must handle
               // NoInternetConnectionException.
               Single.error(NoInternetConnectionException())
            }
         }
   }

   override fun getNewsText(newsId: Long, pollId: Int): Single<String> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            val text: CharSequence = newsStorage.getTitle(newsId)
            if (text.length == 0 && isOnline) {
               newsProvider2.getAccessCode(newsId, pollId)
                  .doOnSuccess { newText ->
                     if (newText.length > 0) {
                        newsStorage.saveUserVote(newsId, newText)
                     }
                  }
            } else {
               Single.just(text.toString())
            }
         }
   }

   override fun sendAnswer(id: Long, pollId: Int, updateTime: Long, params: Long): Single<ImagesPollItem> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               newsProvider2.getImagesPoll(id, pollId, updateTime, params)
                  .doOnSuccess { response -> newsStorage.saveImagesPoll(id, response) }
                  .onErrorReturn { ImagesPollStoredObject() }
                  .map { newsStorage.getPoll(id) }
            } else {
               Single.just(null)
            }
         }
   }

   override fun sendViewStory(id: Long, pollId: Int): Single<Boolean> {
      return Single.fromCallable { newsStorage.isBlocked(id, pollId) }
   }

   override fun getAuto(newsId: Int): Single<AutoData> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            val data: AutoData = newsStorage.getPollSettings()
            // Remote is used only when online and the stored settings are enabled or sent. For
            // example, isEnabled=false, isSent=true, online fetches and saves; isEnabled=false,
            // isSent=false returns the stored data.
            if ((!data.isEnabled && !data.isSent) || !isOnline) {
               Single.just(data)
            } else {
               newsProvider2.getAutoData(newsId)
                  .doOnSuccess { response -> newsStorage.savePollSettings(response) }
            }
         }
   }

   override fun sendUserVote(newsId: Long, pollId: Int, answer: String): Single<Boolean> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               newsProvider2.sendVote(newsId, pollId, answer)
                  .doOnSuccess { success ->
                     if (success) {
                        newsStorage.saveUserVote(newsId, answer, true)
                     }
                  }
            } else {
               Single.just(false)
            }
         }
   }

   override fun setFavorite(id: Long, favorite: Boolean): Single<Boolean> {
      return Single.fromCallable { newsStorage.updateFlag(id, favorite) }
   }

   override fun getNewsPage(offset: Int, limit: Int): Single<List<NewsDetails2>> {
      return Single.fromCallable { newsStorage.getItemsRange(offset, limit) }
   }


   override fun loadNewPosts(newPostsParams: NewPostsParams): Maybe<PostList> {
      return Single.just(networkManager.isOnline())
         .filter{ it }
         .flatMap {
            newsProvider2.getNewPosts(newPostsParams)
               .filter { !it.posts.isNullOrEmpty()}
               .doOnSuccess { newsStorage.savePosts(newPostsParams.newsId, it) }
               .map { it.toPostList() }
         }
   }

   override fun getNewsListPage(offset: Int, limit: Int): Single<List<NewsDetails2>> {
      return Single.fromCallable { newsStorage.getPagedItems(offset, limit) }
   }

   override fun getRubricNewsList(rubricName: String, offset: Int): Single<RubricContainer> {
      return Single.fromCallable { newsStorage.getSearchResults(rubricName, offset) }
         .map { RubricContainer(it, 0) }
   }

   override fun setNewsRead(itemCount: Int, newsId: Long): Single<Long> {
      // No connectivity check here, so provider errors reach the caller. The returned value is
      // passed to hasVote together with newsId, and that call's result is discarded.
      return newsProvider2.getSessionDelta(itemCount, newsId)
         .doOnSuccess { id -> newsStorage.hasVote(newsId, id) }
   }

   override fun isAdAllowed(newsId: Long): Single<Boolean> {
      // isNewsRead runs immediately on the calling thread when this method is called, not at
      // subscription.
      return Single.just(newsStorage.isNewsRead(newsId))
   }

   override fun getNewsContainer(newsListParams: NewsPageRequest): Single<NewsContainer> {
      return Single.fromCallable { newsStorage.getItemsBy(newsListParams) }
         .map { result -> NewsContainer(result) }
   }

   override fun getOpinions(): Single<List<NewsOpinion>> {
      return Single.fromCallable { newsStorage.getPollAnswers() }
   }

   override fun getDigestBundles(params: DigestParams): Observable<DigestConfig> {
      // concat subscribes to the remote source only after the stored one completes, so
      // digestPending is set before getDigestBundle reads it. With forceRefresh the stored source
      // is empty and only the remote one emits.
      return Observable.concat(
         getDigestConfigFromStorage(params).toObservable(),
         getDigestConfig(params).toObservable()
      )
   }


   override fun sentReaction(itemCount: Long, status: String): Single<Boolean> {
      return Single.fromCallable { newsStorage.sentReaction(itemCount, status) }
   }

   override fun getNewsHeaderData(): Single<ScreenDataHolder> {
      return Single.fromCallable { newsStorage.getStoriesCache() }
   }

   override fun getCurrentDigestTime(): Maybe<Int> {
      return migrationStorage.observeCityRegion()
         .filter { region ->
            // at most once a day
            migrationStorage.isUpdateShown() &&
               System.currentTimeMillis() - 86400000 > migrationStorage.getRegionTimestamp() &&
               (region == 24 || region == 55)
         }
         .doOnSuccess { migrationStorage.setRegionTimestamp(System.currentTimeMillis()) }
   }

   override fun getSettings(): StoryBatch {
      // Synchronous storage read, not wrapped in Rx, so it runs on the caller's thread.
      return newsStorage.getDigest()
   }

   override fun sendPollVote(pollParams: PollResultQuery): Single<PollResult> {
      // The saved response is not returned; the result is re-read from storage. Any error,
      // including from that read, becomes PollResult.empty().
      return newsProvider2.getPollResult(pollParams)
         .doOnSuccess { response -> newsStorage.savePollResult(response, pollParams.newsId) }
         .map { newsStorage.getNewsDetails(pollParams.newsId, pollParams.pollId) }
         .onErrorReturn { PollResult.empty() }
   }

   override fun getNewsDetails(params: DetailsParams): Single<DetailsContainer> {
      // The cached path wins unless it completes empty; only then is the remote path subscribed.
      return getDetailsFromModel(params)
         .switchIfEmpty(getDetailsFromStorageOrRemote(params))
   }

   override fun loadStories(forceUpdate: Boolean): Single<Boolean> {
      // The user id is read eagerly, when the method is called.
      val userId = preferencesFacade.getUserId()
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               // getDigestStatus emits false for a fresh stored digest, which skips syncing; when
               // it is empty, syncStories runs.
               getDigestStatus(forceUpdate)
                  .switchIfEmpty(syncStories(userId))
            } else {
               Single.just(false)
            }
         }
   }

   override fun getPollResult(pollParams: PollRef): Single<PollResult> {
      // Order: an unfinished stored result is returned first; next a network refresh; next the
      // stored result even if finished; finally empty. For example, a stored finished result while
      // offline skips the first two steps and is returned by the third.
      return getPollResultObservable(pollParams)
         .filter { result -> !result.isFinished }
         .switchIfEmpty(getPollFromCache(pollParams))
         .switchIfEmpty(getPollResultObservable(pollParams))
         .switchIfEmpty(Single.just(PollResult.empty()))
   }


   private fun getPollFromCache(pollParams: PollRef): Maybe<PollResult> {
      return Maybe.just(pollParams)
         .filter { networkManager.isOnline() }
         .flatMap { params ->
            newsProvider2.getPollResults(params)
               .doOnSuccess { response -> newsStorage.isPollResultSaved(response, pollParams.id) }
               .map { newsStorage.getNewsDetails(pollParams.id, pollParams.pollId) }
               .toMaybe()
         }
         .filter { result -> !result.isEmpty }
   }

   private fun getDetailsFromModel(params: DetailsParams): Maybe<DetailsContainer> {
      return Maybe.just(params)
         .filter { !it.isRefresh }
         .map { syncPollsInDetails(params, newsStorage.getNewsPage(it.id(), it.alias())) }
         .filter { result ->
            !result.details.isNew && (!result.details.detailsList.isEmpty() || result.details.customUrl.length > 0)
         }
         .onErrorResumeNext(Maybe.empty())
   }

   private fun getDetailsFromStorageOrRemote(params: DetailsParams): Single<DetailsContainer> {
      return Single.just(params)
         .flatMap { parameters ->
            if (networkManager.isOnline()) {
               newsProvider2.getNewsDetails(parameters.id(), parameters.alias(), parameters.position())
            } else {
               Single.error(NoInternetConnectionException())
            }
         }
         .map { details ->
            details.alias = params.alias()
            // A failed save becomes a DataNotFoundException error instead of returning unsaved
            // details.
            if (!newsStorage.saveNewsDetails(details)) {
               throw DataNotFoundException("Error at saving details to db")
            }
            details
         }
         .map { details ->
            syncImagesPoll(params, details)
            // The poll sync is started without waiting. The returned page is read back from
            // storage, not taken from the network object.
            newsStorage.getNewsPage(details.id, details.alias)
         }
   }

   private fun getPollResultObservable(pollParams: PollRef): Maybe<PollResult> {
      return Maybe.fromCallable { newsStorage.getNewsDetails(pollParams.id, pollParams.pollId) }
         .filter { result -> !result.isEmpty }
   }

   private fun getDigestStatus(forceUpdate: Boolean): Maybe<Boolean> {
      // Emits false only for a stored digest that is non-empty, not expired and not force-updated.
      // Errors count as empty, which makes loadStories sync.
      return Maybe.fromCallable { newsStorage.getDigest() }
         .filter { !it.storiesList.isEmpty() && !it.isExpired() && !forceUpdate }
         .map { false }
         .onErrorResumeNext(Maybe.empty())
   }

   private fun getDigestBundle(params: DigestParams): Maybe<Boolean> {
      return Maybe.just(params)
         .filter { digestPending || it.forceRefresh }
         .flatMap {
            // Cleared before the request, so a failed fetch is not retried until the stored lookup
            // sets the flag again.
            digestPending = false
            if (networkManager.isOnline()) {
               newsProvider2.getDigest(it.rubricName).toMaybe()
            } else {
               // While offline, the error is delayed by 1500 ms before being emitted.
               Maybe.timer(1500, TimeUnit.MILLISECONDS)
                  .flatMap { Maybe.error(NoInternetConnectionException()) }
            }
         }
         .map(newsStorage::saveDigest)
   }

   private fun getDigestConfigFromStorage(params: DigestParams): Maybe<DigestConfig> {
      return Maybe.just(params)
         .filter { !it.forceRefresh }
         .map { newsStorage.findItems(it) ?: throw DataNotFoundException("DigestConfig not found in db") }
         .doOnSuccess { digestPending = it.isPending }
         .onErrorResumeNext { _: Throwable ->
            digestPending = true
            Maybe.empty<DigestConfig>()
         }
   }

   private fun getDigestConfig(params: DigestParams): Maybe<DigestConfig> {
      return getDigestBundle(params)
         .flatMap { success ->
            if (success) {
               // Re-reads after a successful save; in RxJava 2 a null from fromCallable completes
               // the Maybe empty.
               Maybe.fromCallable { newsStorage.findItems(params) }
            } else {
               // A false save result becomes an error that ends the Observable from
               // getDigestBundles after any stored emission.
               Maybe.error(DataNotFoundException("DigestConfig not found in db"))
            }
         }
   }

   private fun syncStories(userId: Int): Single<Boolean> {
      return newsProvider2.getStories(userId)
         .map { payload -> newsStorage.saveStories(payload, userId) }
         .doOnError { e -> handleHttpError(e) }
         .onErrorResumeNext(Single.just(false))
   }

   private fun handleHttpError(e: Throwable) {
      if (e is HttpException) {
         // Only an HTTP 400 that carries an error body leads to newsStorage.isEmpty(), and its
         // result is discarded.
         if (e.code() == 400) {
            val response = e.response()
            if (response?.errorBody() != null) {
               newsStorage.isEmpty()
            }
         }
      }
   }

   private fun syncPollsInDetails(params: DetailsParams, container: DetailsContainer): DetailsContainer {
      try {
         if (networkManager.isOnline()) {
            // Only the first ImagesPollItem triggers a sync. In that case the stored container is
            // replaced by a default one. Any exception is ignored and the original container is
            // returned.
            for (next in container.details.detailsList) {
               if (next is ImagesPollItem) {
                  // Fire-and-forget: the returned Single is subscribed here, and its result is
                  // never read.
                  sendImagesPollAndUpdate(container.details.id, params.position(), next.id).subscribe()
                  return DetailsContainer(NewsDetails2.createDefault())
               }
            }
         }
      } catch (ignored: Exception) {
      }

      return container
   }

   private fun syncImagesPoll(params: DetailsParams, details: NewsDetailsStoredObject) {
      try {
         if (networkManager.isOnline()) {
            val blockElements: List<BlockElement>? = details.detailsList
            if (blockElements != null) {
               // Stops after the first block with an images poll, so at most one poll is synced
               // per details load.
               for (item in blockElements) {
                  val imagesPoll: ImagesPollStoredObject? = item.imagesPoll
                  if (imagesPoll != null) {
                     sendImagesPollAndUpdate(details.id, params.position(), imagesPoll.id).subscribe()
                     break
                  }
               }
            }
         }
      } catch (ignored: Exception) {
      }
   }

   private fun loadNewsListFromProvider(parameters: NewsListParameter, offset: Int, limit: Int): Single<List<NewsDetails2>> {
      return newsProvider2.getNewsList(parameters, offset, limit)
         .map { newsList ->
            for (news in newsList) {
               // Each item's lastVisitedTimeStamp is filled from storage before the list is saved
               // and returned.
               news.lastVisitedTimeStamp = newsStorage.getLastUpdate(news.id)
            }
            newsList
         }
         .doOnSuccess { newsDetails -> newsStorage.saveItems(newsDetails, parameters) }
   }

   private fun loadNewsListFromDb(parameters: NewsListParameter, offset: Int, limit: Int): Single<List<NewsDetails2>> {
      // The offline path reads a page from storage with the same parameters and paging.
      return Single.fromCallable {
         newsStorage.getItemsPage(
            parameters,
            offset,
            limit
         )
      }
   }

   /**
    * Public but not an override; errors and offline both yield false, and true means the poll was
    * saved.
    */
   fun sendImagesPollAndUpdate(newsId: Long, position: Int, pollId: Long): Single<Boolean> {
      return Single.just(networkManager.isOnline())
         .flatMap { isOnline ->
            if (isOnline) {
               newsProvider2.getPollImages(newsId, position, pollId)
                  .map {
                     newsStorage.saveImagesPoll(newsId, it)
                     true
                  }
                  .onErrorReturn { false }
            } else {
               Single.just(false)
            }
         }
   }

}
