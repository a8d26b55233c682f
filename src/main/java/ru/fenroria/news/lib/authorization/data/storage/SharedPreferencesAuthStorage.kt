/*
 * Stores the device id, the session token with its expiry, the profile id and the access token in
 * SharedPreferences. Reads return empty strings, or 0 for the expiry, when a key is absent. Only
 * the device id is created on demand, under a lock, and written synchronously; the other setters
 * write in the background with apply().
 */
package ru.fenroria.news.lib.authorization.data.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import unnamed.AuthToken

class SharedPreferencesAuthStorage(
    private val sharedPreferences: SharedPreferences
) : AuthStorage {

    companion object {
        private const val USER_ID_KEY = "profile_id_key"
        private const val DEVICE_ID_KEY = "device_id_data_key"
        private const val DATA_SESSION_NGS_KEY = "session_ngs_data"
        private const val DATA_SESSION_NGS_EXP_KEY = "session_ngs_exp"
        private const val DATA_ACCESS_NGS_KEY = "access_ngs_data"
    }
    private val lock = ReentrantLock()
    @SuppressLint("ApplySharedPref")
    override fun getDeviceId(): String {
        // Double-checked creation: the read outside the lock skips locking once an id exists. The
        // second read inside the lock stops two threads using this instance from each storing a
        // different UUID.
        var id = sharedPreferences.getString(DEVICE_ID_KEY, "") ?: ""
        if (id.isEmpty()) {
            lock.withLock {
                id = sharedPreferences.getString(DEVICE_ID_KEY, "") ?: ""
                if (id.isEmpty()) {
                    id = UUID.randomUUID().toString()
                    // commit() blocks until the id is written, rather than writing in the
                    // background.
                    sharedPreferences.edit().putString(DEVICE_ID_KEY, id).commit()
                }
            }
        }
        return id
    }

    override fun getProfileId(): String =
        sharedPreferences.getString(USER_ID_KEY, "") ?: ""

    override fun getSession(): AuthToken {
        val session = sharedPreferences.getString(DATA_SESSION_NGS_KEY, "") ?: ""
        val exp = sharedPreferences.getLong(DATA_SESSION_NGS_EXP_KEY, 0)
        return AuthToken(session, exp)
    }

    override fun getAccessToken(): String =
        sharedPreferences.getString(DATA_ACCESS_NGS_KEY, "") ?: ""

    override fun setProfileId(profileId: String) {
        sharedPreferences.edit().putString(USER_ID_KEY, profileId).apply()
    }

    override fun setSession(token: AuthToken) {
        // The value and the expiry go in separate edits. getSession reads them back as a pair,
        // with 0 as the default expiry.
        sharedPreferences.edit().putString(DATA_SESSION_NGS_KEY, token.value).apply()
        sharedPreferences.edit().putLong(DATA_SESSION_NGS_EXP_KEY, token.expires).apply()
    }

    override fun setAccessToken(token: String) {
        sharedPreferences.edit().putString(DATA_ACCESS_NGS_KEY, token).apply()
    }
}
