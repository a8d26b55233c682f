// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. Called when a configuration opens a store at a higher schema version than the store has.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
