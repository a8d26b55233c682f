/*
 * Decides when a Yandex interstitial ad may appear while the user opens news details. The
 * constructor creates and loads the ad only when ads are not disabled, no subscription is stored,
 * and the stored version already matches the current one. Otherwise interstitialAd stays null and
 * later calls do nothing beyond counting. onDetailsViewed counts opened details and hands off to
 * tryShowAd at the threshold. tryShowAd checks local conditions and asks the repository whether
 * this news item allows an ad. On the main thread, the answer shows the ad and stores the next
 * allowed time.
 */
package ru.fenroria.news.lib.news.presentation.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import java.util.concurrent.TimeUnit
import unnamed.AppRateConfig
import unnamed.NetworkManager
import unnamed.NewsRepository2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.isAdsDisabled
import io.reactivex.schedulers.Schedulers

class InterstitialAdStore(
    interstitialBlockId: String,
    private val context: Context,
    currentVersion: String,
    private val sharedPreferences: SharedPreferences,
    private val appRateConfig: AppRateConfig,
    private val newsRepository: NewsRepository2,
    private val interstitialLimit: Int,
    private val networkManager: NetworkManager
) {
    companion object {

        private fun ignoreError(throwable: Throwable) {
        }

        /**
         * Runs on the main thread with the repository's answer. When the ad is allowed, it shows
         * the ad, restarts the view count, and stores now plus the display interval as the
         * earliest next show time (180 s if unset). For example, showing at t stores t + 180000
         * ms.
         */
        private fun showAdAndSchedule(store: InterstitialAdStore, b: Boolean) {
            if (b) {
                store.interstitialAd?.show()
                store.viewCount = 0
                store.saveLastShownTime(
                    System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
                        store.displayIntervalSeconds
                            ?: 180
                    )
                )
                // Reads back the value just saved. apply() updates the in-memory preferences at
                // once, so this equals the time computed above.
                store.lastShownTime = store.loadLastShownTime()
            }
        }
    }

    private var interstitialAd: InterstitialAd? = null
    private var adRequest: AdRequest? = null
    private var viewCount = 0
    /**
     * Holds the earliest moment the next ad may appear, as stored under data_interstitial, not the
     * moment of the last showing.
     */
    private var lastShownTime: Long = 0L
    private var disposable: Disposable? = null
    /**
     * Stays null unless the constructor set up the ad; callers then fall back to 2 views and 180
     * seconds.
     */
    private var detailsViewCountThreshold: Long? = null
    private var displayIntervalSeconds: Long? = null

    init {
        lastShownTime = loadLastShownTime()
        if (!isAdsDisabled(context) && !isSubscribed()) {
            // On the first run with a new version, the version is only stored, so no ad exists
            // until a later construction.
            if (currentVersion != loadSavedVersion()) {
                saveVersion(currentVersion)
            } else {
                val remoteConfig =
                    FirebaseRemoteConfig.getInstance()
                detailsViewCountThreshold =
                    remoteConfig.getLong("adInterstitialsDetailsViewCount")
                displayIntervalSeconds =
                    remoteConfig.getLong("adInterstitialsDisplayInterval")
                interstitialAd = InterstitialAd(context)
                interstitialAd?.setBlockId(interstitialBlockId)
                adRequest = AdRequest.Builder().build()
                interstitialAd?.setInterstitialAdEventListener(object :
                    InterstitialAdEventListener {
                    override fun onAdDismissed() {}
                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
                    override fun onAdLoaded() {}
                    override fun onAdShown() {}
                    override fun onLeftApplication() {}
                    override fun onReturnedToApplication() {}
                })
                requestAd()
            }
        }
    }

    fun onDetailsViewed(newsId: Long) {
        // With threshold 2, views with count 0 and 1 only raise the count, and the third view
        // tries to show. The count is not raised while trying, so every further view tries again
        // until an ad is actually shown.
        if (viewCount.toLong() >= detailsViewCountThreshold ?: 2L) {
            tryShowAd(newsId)
        } else {
            viewCount++
            val ad = interstitialAd
            if (ad != null && !ad.isLoaded) {
                requestAd()
            }
        }
    }

    fun loadLastShownTime(): Long {
        // Defaults to the current time, so with nothing stored the time check in tryShowAd passes
        // as soon as the clock moves past construction.
        return sharedPreferences.getLong("data_interstitial", System.currentTimeMillis())
    }

    fun loadSavedVersion(): String {
        return sharedPreferences.getString("version_interstitial", "") ?: ""
    }

    fun isSubscribed(): Boolean {
        return sharedPreferences.getBoolean("subscription", false)
    }

    fun requestAd() {
        val request = adRequest
        if (request != null) {
            interstitialAd?.loadAd(request)
        }
    }

    fun saveLastShownTime(newTime: Long) {
        sharedPreferences
            .edit()
            .putLong("data_interstitial", newTime)
            .apply()
    }

    fun saveVersion(version: String) {
        sharedPreferences.edit().putString("version_interstitial", version).apply()
    }

    fun tryShowAd(newsId: Long) {
        val ad = interstitialAd
        // All conditions must hold: a loaded ad, no rate dialog on screen, a stored next-show time
        // already passed, and a network connection.
        if (ad != null && ad.isLoaded && !appRateConfig.isRateDialogShowing() && lastShownTime < System.currentTimeMillis() && networkManager.isConnected()) {
            // Disposing first cancels any still-pending earlier check, so only the latest one
            // delivers a result.
            disposable?.dispose()
            disposable = newsRepository.isAdAllowed(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showAdAndSchedule(this, it) }, { ignoreError(it) })
        } else {
            val ad2 = interstitialAd
            if (ad2 != null && !ad2.isLoaded) {
                requestAd()
            }
        }
    }
}
