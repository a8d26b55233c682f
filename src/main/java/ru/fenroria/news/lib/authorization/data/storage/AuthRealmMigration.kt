/*
 * Upgrades the stored UserProfileStoredObject schema one step at a time. From version 0 it adds
 * hasProfile and sets it to true on every existing row, and from version 1 it adds trusted.
 */
package ru.fenroria.news.lib.authorization.data.storage

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration

class AuthRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion
        val schema = realm.schema

        if (version == 0L) {
            schema.get("UserProfileStoredObject")?.takeIf { !it.hasField("hasProfile") }
                ?.addField("hasProfile", Boolean::class.java)
                ?.transform {
                    it.markHasProfile()
                }
            // Raising the version here lets a version-0 database go straight on to the version-1
            // step in the same call.
            version++
        }

        if (version == 1L) {
            schema.get("UserProfileStoredObject")
                ?.addField("trusted", Boolean::class.java)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AuthRealmMigration
    }

    override fun hashCode(): Int = 17

    private fun DynamicRealmObject.markHasProfile() {
        setBoolean("hasProfile", true)
    }
}
