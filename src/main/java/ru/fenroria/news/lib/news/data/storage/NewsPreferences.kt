/*
 * Reads and writes news settings in two SharedPreferences stores. The injected store holds the
 * migration flag and the migration retry counter. A private store, opened by name from the
 * context, holds the region timestamp, the city region and the update-shown flag.
 */
package ru.fenroria.news.lib.news.data.storage

import android.content.Context
import android.content.SharedPreferences

import unnamed.SettingsStore2
import io.reactivex.Single

class NewsPreferences(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val preferencesFacade: SettingsStore2,
) {

    /**
     * Returns 0 when no timestamp has been saved yet.
     */
    fun getRegionTimestamp(): Long {
        return context.getSharedPreferences(STORAGE_NAMESPACE, Context.MODE_PRIVATE)
            .getLong(KEY_REGION_TIMESTAMP, 0L)
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a
     * getRegionTimestamp call right after this one already sees the new value.
     */
    fun setRegionTimestamp(timestamp: Long) {
        context.getSharedPreferences(STORAGE_NAMESPACE, Context.MODE_PRIVATE)
            .edit()
            .putLong(KEY_REGION_TIMESTAMP, timestamp)
            .apply()
    }

    /**
     * The preference is read lazily on each subscription, on whatever scheduler the subscriber
     * uses.
     */
    fun observeCityRegion(): Single<Int> {
        return Single.fromCallable {
            loadCityRegion()
        }
    }

    fun setMigrationFinished(result: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_MIGRATED, result).apply()
    }

    /**
     * Each call increments the counter and stores it before returning, so reading the count also
     * records a trial. Starting from 0, the first call returns 1 and the second returns 2.
     */
    fun getMigrationTrials(): Int {
        var countOfTries = sharedPreferences.getInt(KEY_NUMBER_OF_TRIES, COUNT_OF_TRIES_INITIAL)
        ++countOfTries

        sharedPreferences.edit().putInt(KEY_NUMBER_OF_TRIES, countOfTries).apply()

        return countOfTries
    }

    /**
     * Returns true when the flag has never been written.
     */
    fun isUpdateShown(): Boolean {
        return context.getSharedPreferences(STORAGE_NAMESPACE, Context.MODE_PRIVATE)
            .getBoolean(KEY_IS_UPDATE_SHOWN, true)
    }

    /**
     * Returns 0 when no city region is stored.
     */
    private fun loadCityRegion(): Int {
        return context.getSharedPreferences(STORAGE_NAMESPACE, Context.MODE_PRIVATE)
            .getInt(KEY_CITY_REGION, 0)
    }

    companion object {

        private const val KEY_REGION_TIMESTAMP = "key_region_timestamp"
        private const val KEY_NUMBER_OF_TRIES = "key_number_of_tries"
        private const val KEY_IS_UPDATE_SHOWN = "key_is_update_shown"
        private const val KEY_IS_MIGRATED = "key_is_migrated"
        private const val STORAGE_NAMESPACE = "ru.fenroria.news.preference"
        private const val KEY_CITY_REGION = "city_region"
        private const val COUNT_OF_TRIES_INITIAL = 0

    }
}
