/*
 * Contract for saving, reading and clearing the stored user profile. The Boolean results report
 * success.
 */
package ru.fenroria.news.lib.authorization.data.storage

import unnamed.Profile

interface UserProfileStorage {

    fun saveUserProfile(userProfile: Profile): Boolean

    fun getUserProfile(): Profile

    fun clear(): Boolean
}
