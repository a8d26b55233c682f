/*
 * Migration that runs no steps; every instance equals every other and hashes to 17, so
 * configurations holding separate instances can compare equal.
 */
package ru.fenroria.news.lib.weather.data.storage

import io.realm.DynamicRealm
import io.realm.RealmMigration

class NoOpRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // no migration steps
    }

    override fun equals(obj: Any?): Boolean {
        return obj is NoOpRealmMigration
    }

    override fun hashCode(): Int {
        return 17
    }
}
