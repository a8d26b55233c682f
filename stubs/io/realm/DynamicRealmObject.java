// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. A stored object read and written by field name during a migration.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;

public class DynamicRealmObject {

    private final RealmStore store;
    private final Object object;

    DynamicRealmObject(RealmStore store, Object object) {
        this.store = store;
        this.object = object;
    }

    Object get(String fieldName) {
        Field field = RealmStore.fields(object.getClass()).get(fieldName);
        if (field != null) return RealmStore.read(field, object);
        synchronized (store) {
            return store.extras.getOrDefault(object, new HashMap<>()).get(fieldName);
        }
    }

    void set(String fieldName, Object value) {
        Field field = RealmStore.fields(object.getClass()).get(fieldName);
        if (field != null) {
            RealmStore.write(field, object, value);
        } else {
            synchronized (store) {
                store.extras.computeIfAbsent(object, o -> new HashMap<>()).put(fieldName, value);
            }
        }
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }
}
