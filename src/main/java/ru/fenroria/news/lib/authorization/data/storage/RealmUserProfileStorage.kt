/*
 * Keeps the user profile in the authorization Realm and empties the matching SharedPreferences
 * entries on clear. Each public call opens a Realm from the ConfigStore and closes it in finally.
 * Writes run inside one transaction, which is cancelled on any exception. Writes report success as
 * a Boolean, and reads fall back to Profile.empty().
 */
package ru.fenroria.news.lib.authorization.data.storage

import android.content.SharedPreferences
import io.realm.Realm
import ru.fenroria.news.lib.authorization.data.storage.entity.UserProfileStoredObject
import unnamed.ConfigStore
import unnamed.GenderMapper
import unnamed.Profile

class RealmUserProfileStorage(
    private val realmWrapper: ConfigStore,
    private val sharedPreferences: SharedPreferences
) : UserProfileStorage {

    private fun writeUserProfile(realm: Realm, profile: Profile) {
        // Deleting the first existing row before the copy stops repeated saves from adding one row
        // each time. The caller must already have a transaction open.
        realm.where(UserProfileStoredObject::class.java).findFirst()?.deleteFromRealm()
        realm.copyToRealm(
            UserProfileStoredObject(
                profile.nick,
                profile.avatar,
                profile.userId.toString(),
                profile.gender.toString(),
                profile.profileUrl,
                profile.email,
                profile.about,
                profile.birthDate,
                profile.createdDate,
                profile.hasProfile,
                profile.trusted
            )
        )
    }

    private fun readUserProfile(realm: Realm): Profile {
        val query = realm
            .where(UserProfileStoredObject::class.java)
        val profile = query
            .findFirst()
        // Only a stored id or name that is present but empty marks the profile as missing
        if (profile?.userId?.isEmpty() == true || profile?.name?.isEmpty() == true) {
            return Profile.empty()
        }
        // When no row exists, profile is null and the early return is skipped, so every field
        // falls back to its default: userId 0, empty strings and false.
        return Profile(
            nick = profile?.name ?: "",
            avatar = profile?.avatarUrl ?: "",
            userId = profile?.userId?.toLong() ?: 0L,
            gender = GenderMapper.parse(profile?.sex ?: ""),
            profileUrl = profile?.link ?: "",
            email = profile?.email ?: "",
            about = profile?.about ?: "",
            birthDate = profile?.birthday ?: "",
            createdDate = profile?.registerDate ?: "",
            hasProfile = profile?.hasProfile ?: false,
            trusted = profile?.trusted ?: false
        )
    }

    /**
     * These keys match USER_ID_KEY and DATA_ACCESS_NGS_KEY in SharedPreferencesAuthStorage, so
     * clearing them here empties what that class returns.
     */
    fun clearAccessToken() {
        sharedPreferences.edit().putString("access_ngs_data", "").apply()
    }

    fun clearProfileId() {
        sharedPreferences.edit().putString("profile_id_key", "").apply()
    }

    /**
     * The preference entries are emptied before the Realm transaction, so they stay cleared even
     * if the Realm delete fails and false is returned.
     */
    override fun clear(): Boolean {
        val realm = realmWrapper.open()
        return try {
            clearAccessToken()
            clearProfileId()
            realm.beginTransaction()
            realm.where(UserProfileStoredObject::class.java).findAll()?.deleteAllFromRealm()
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            // Only a transaction that is still open is cancelled. An exception from
            // beginTransaction leaves none to cancel.
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    override fun saveUserProfile(userProfile: Profile): Boolean {
        val realm = realmWrapper.open()
        return try {
            realm.beginTransaction()
            writeUserProfile(realm, userProfile)
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    override fun getUserProfile(): Profile {
        val realm = realmWrapper.open()
        return try {
            readUserProfile(realm)
        } catch (e: Exception) {
            // A stored userId that is not a number makes toLong() throw, so the caller receives an
            // empty profile instead.
            Profile.empty()
        } finally {
            realm.close()
        }
    }
}
