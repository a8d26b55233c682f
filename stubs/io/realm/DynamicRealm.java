// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. What a migration gets: the store's schema, by class name.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
