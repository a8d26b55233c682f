// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), written because no
// registry serves it here. It holds the defaults the app sets and reads values back from them;
// there is no server, so fetchAndActivate brings no new values and the defaults stay in force.
// Tasks are the real com.google.android.gms.tasks ones (play-services-tasks).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var values: Map<String, String> = emptyMap()

    /** Accepted and done: with no server the fetch interval changes nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        values = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** No server: nothing is fetched, nothing new is activated (false), the defaults stay. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value set for the key, or "" when none is. */
    fun getString(key: String): String = values[key] ?: ""

    /** The value read as a number, or 0 when none is set or it is not a number. */
    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: 0L

    /** True for "true", "1", "yes", "y", "on" or "t" (any case); false otherwise or when unset. */
    fun getBoolean(key: String): Boolean = values[key]?.trim()?.lowercase() in TRUE_WORDS

    companion object {
        private val TRUE_WORDS = setOf("true", "1", "yes", "y", "on", "t")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(12)

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchIntervalInSeconds = seconds
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
