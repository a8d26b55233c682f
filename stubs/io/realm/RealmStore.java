// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. This class is the stand-in's storage: one store per database file (the files folder Realm.init was given and the name), shared by every
// instance opened on that file, holding the stored objects themselves, read and written through
// reflection over the entity classes' fields.
package io.realm;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    long schemaVersion;
    /** Bumped on every change, so that results and lists read after it see the current objects. */
    long version;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Emits after every commit; RealmResults.asFlowable re-reads on it. */
    final FlowableProcessor<Long> changes = PublishProcessor.<Long>create().toSerialized();
    final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
    /** Values of fields that a migration added and the entity class does not declare. */
    final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();

    private Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());
    /** While a transaction runs: the tables at its start and the old values of objects updated in place. */
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    private RealmStore(RealmConfiguration config) {
        name = config.name;
        schemaVersion = config.schemaVersion;
        for (Object module : config.modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) continue;
            for (Class<?> c : annotation.classes()) {
                schemas.put(c.getSimpleName(), new RealmObjectSchema(this, c.getSimpleName(), c));
            }
        }
    }

    /** Gives the store of the configuration's file (the app's files folder and the name; each app gets its own), creating or migrating it as its version asks. */
    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store != null && config.schemaVersion < store.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                + " is less than last set version " + store.schemaVersion + ".");
        }
        if (store != null && config.schemaVersion > store.schemaVersion) {
            if (config.deleteRealmIfMigrationNeeded) {
                store = null;
            } else if (config.migration == null) {
                throw new IllegalStateException("Migration is required: " + config.name);
            } else {
                store.migrate(config);
            }
        }
        if (store == null) {
            store = new RealmStore(config);
            STORES.put(config.getPath(), store);
        }
        return store;
    }

    static synchronized boolean delete(String path) {
        return STORES.remove(path) != null;
    }

    /** The store that holds this object, or null when none does (never stored, or deleted). */
    static RealmStore ownerOf(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.contains(object)) return store;
        }
        return null;
    }

    private void migrate(RealmConfiguration config) {
        writeLock.lock();
        try {
            begin();
            try {
                config.migration.migrate(new DynamicRealm(this), schemaVersion, config.schemaVersion);
            } catch (RuntimeException | Error e) {
                cancel();
                throw e;
            }
            schemaVersion = config.schemaVersion;
            commit();
        } finally {
            writeLock.unlock();
        }
    }

    // ---- transactions ----

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void begin() {
        savedTables = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        savedValues = new IdentityHashMap<>();
    }

    synchronized void commit() {
        savedTables = null;
        savedValues = null;
        version++;
        changes.onNext(version);
    }

    /** Puts back the objects that the transaction added or deleted, and the fields it replaced. */
    synchronized void cancel() {
        if (savedTables == null) return;
        tables = savedTables;
        members = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<Object> table : tables.values()) members.addAll(table);
        for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) writeAll(e.getKey(), e.getValue());
        savedTables = null;
        savedValues = null;
        version++;
    }

    // ---- objects ----

    synchronized boolean contains(Object object) {
        return members.contains(object);
    }

    synchronized List<Object> table(Class<?> type) {
        List<Object> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(type, table);
            if (!schemas.containsKey(type.getSimpleName())) {
                schemas.put(type.getSimpleName(), new RealmObjectSchema(this, type.getSimpleName(), type));
            }
        }
        return table;
    }

    /** The objects of a class stored now. */
    synchronized List<Object> objects(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    /**
     * Stores a copy of an object that is not stored yet, with its linked objects and lists, and
     * gives the stored one. With update, an object whose primary key is stored already updates
     * that stored object; without it, such an object is refused.
     */
    synchronized Object copy(Object object, boolean update, Map<Object, Object> done) {
        if (object == null || members.contains(object)) return object;
        Object copied = done.get(object);
        if (copied != null) return copied;
        Class<?> type = object.getClass();
        Field key = primaryKey(type);
        Object target = null;
        if (key != null) {
            Object keyValue = read(key, object);
            for (Object stored : table(type)) {
                if (same(read(key, stored), keyValue)) target = stored;
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
            }
            if (target != null && savedValues != null && !savedValues.containsKey(target)) {
                savedValues.put(target, readAll(target));
            }
        }
        boolean isNew = target == null;
        if (isNew) target = newInstance(type);
        done.put(object, target);
        for (Field field : fields(type).values()) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = copy(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.items.add(element instanceof RealmModel
                        ? copy(element, update, done) : element);
                }
                list.store = this;
                value = list;
            } else if (value == null && field.getType() == RealmList.class) {
                // As in Realm, a stored object's list is never null: an unset one reads as empty.
                RealmList<Object> list = new RealmList<>();
                list.store = this;
                value = list;
            }
            write(field, target, value);
        }
        if (isNew) {
            table(type).add(target);
            members.add(target);
        }
        version++;
        return target;
    }

    synchronized void remove(Object object) {
        if (!members.remove(object)) return;
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        version++;
    }

    /** A copy that belongs to no store, with copies of its linked objects and lists. */
    static Object detach(Object object, Map<Object, Object> done) {
        if (object == null) return null;
        Object copied = done.get(object);
        if (copied != null) return copied;
        Object target = newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass()).values()) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? detach(element, done) : element);
                }
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    // ---- reflection over the entity classes ----

    /** The stored fields of a class: its own and inherited instance fields, less @Ignore ones. */
    static Map<String, Field> fields(Class<?> type) {
        Map<String, Field> fields = FIELDS.get(type);
        if (fields != null) return fields;
        fields = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || field.isAnnotationPresent(Ignore.class) || fields.containsKey(field.getName())) continue;
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        FIELDS.put(type, fields);
        return fields;
    }

    static Field field(Class<?> type, String name) {
        Field field = fields(type).get(name);
        if (field == null) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has no field '" + name + "'");
        }
        return field;
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] readAll(Object object) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields(object.getClass()).values()) values.add(read(field, object));
        return values.toArray();
    }

    private static void writeAll(Object object, Object[] values) {
        int i = 0;
        for (Field field : fields(object.getClass()).values()) write(field, object, values[i++]);
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No no-argument constructor in " + type.getName(), e);
        }
    }

    /** Equality as queries see it: numbers by value, whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    /** Order as sorts see it: null first, numbers by value, the rest by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
