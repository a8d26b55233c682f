// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. The classes a store knows: those its modules list and those it has stored.
package io.realm;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class of that name, or null when the store does not know it. */
    public RealmObjectSchema get(String className) {
        return store.schemas.get(className);
    }

    /** Adds a class; one the store knows already is given back as it is. */
    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = store.schemas.get(className);
        if (schema == null) {
            schema = new RealmObjectSchema(store, className, null);
            store.schemas.put(className, schema);
        }
        return schema;
    }
}
