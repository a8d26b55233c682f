// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. One class of a store as a migration sees it. The stored objects are instances of
// the current entity classes, so a field the class declares exists already; a field it does not
// declare is kept beside the object (RealmStore.extras) until a rename moves it into a declared one.
// Indexes and nullability mean nothing in memory.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    /** The entity class of this name, or null for a class that only a migration created. */
    private final Class<?> type;
    private final Set<String> addedFields = new HashSet<>();

    RealmObjectSchema(RealmStore store, String className, Class<?> type) {
        this.store = store;
        this.className = className;
        this.type = type;
    }

    private List<Object> objects() {
        return type == null ? Collections.emptyList() : store.objects(type);
    }

    public boolean hasField(String fieldName) {
        return addedFields.contains(fieldName) || (type != null && RealmStore.fields(type).containsKey(fieldName));
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (!hasField(fieldName)) addedFields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> fieldType) {
        return addField(fieldName, fieldType);
    }

    /** A declared field goes back to the value a new object has; an added one is dropped. */
    public RealmObjectSchema removeField(String fieldName) {
        Field field = type == null ? null : RealmStore.fields(type).get(fieldName);
        Object empty = field == null ? null : RealmStore.read(field, RealmStore.newInstance(type));
        for (Object object : objects()) new DynamicRealmObject(store, object).set(fieldName, empty);
        addedFields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        List<Object> values = new ArrayList<>();
        for (Object object : objects()) values.add(new DynamicRealmObject(store, object).get(currentFieldName));
        removeField(currentFieldName);
        addField(newFieldName, null);
        int i = 0;
        for (Object object : objects()) new DynamicRealmObject(store, object).set(newFieldName, values.get(i++));
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object object : objects()) function.apply(new DynamicRealmObject(store, object));
        return this;
    }
}
