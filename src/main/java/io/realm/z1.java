/*
 * Realm proxy for ParentAnswer, stored in the schema class named "SeenAnswer" with one integer
 * column, answerId, used as the primary key. h builds the schema description once into b, and f
 * builds column info a, whose e holds the column key that every read and lookup uses. In l and e a
 * proxy is made by putting the realm, row and column info into the thread-local context, running
 * the constructor, letting t() copy that context into d, and clearing the context. j and k insert
 * objects by key, d and e copy objects into a realm, and g copies them back out.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.comments.data.storage.ParentAnswer;

public class z1 extends ParentAnswer implements RealmObjectProxy, a2 {

    /**
     * Column info for SeenAnswer; e holds the key of the answerId column, resolved by name from
     * the schema.
     */
    static final class a extends ColumnInfo {
        long e;

        a(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SeenAnswer");
            this.e = a("answerId", "answerId", objectSchemaInfo);
        }

        /**
         * Copies e from source into destination so existing column info can be refreshed in place;
         * the casts fail if either side is not of type a.
         */
        @Override
        protected final void b(ColumnInfo source, ColumnInfo destination) {
            a seenAnswerColumnInfo = (a) source;
            a seenAnswerColumnInfo2 = (a) destination;
            seenAnswerColumnInfo2.e = seenAnswerColumnInfo.e;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by i().
     */
    private static final OsObjectSchemaInfo b = h();
    private a c;
    private ProxyState<ParentAnswer> d;

    /**
     * d must already be set by t() when this body runs; otherwise d.p() throws a
     * NullPointerException.
     */
    z1() {
        d.p();
    }

    @Override
    public void t() {
        // Returns at once if d is set, so later calls cannot replace the proxy state; the first
        // call reads what l or e put into the thread-local context just before construction.
        if (d != null) return;
        BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        c = (a) context.c();
        d = new ProxyState<ParentAnswer>(this);
        d.r(context.e());
        d.s(context.f());
        d.o(context.b());
        d.q(context.d());
    }

    @Override
    public ProxyState<?> L() {
        return d;
    }

    @Override
    public long realmGet$answerId() {
        // Checks the owning realm through d.f() before reading column c.e from the backing row.
        d.f().f();
        return d.g().m(c.e);
    }

    @Override
    public void setAnswerId(long value) {
        // value is never written: while d.i() holds the call is a silent no-op, and otherwise it
        // throws, so the key stays as the row was created with it.
        if (d.i()) {
            return;
        }
        d.f().f();
        throw new RealmException("Primary key field 'answerId' cannot be changed after object was created.");
    }

    @SuppressWarnings("all")
    public static long j(Realm realm, ParentAnswer object, Map<z0,Long> cache) {
        // An unfrozen proxy already stored in a realm with the same path keeps its row; its row
        // key is returned and, unlike the later path, not put into cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) object;
            if (managedObject.L().f() != null && managedObject.L().f().getPath().equals(realm.getPath())) {
                return managedObject.L().g().Q();
            }
        }
        Table table = realm.V0(ParentAnswer.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(ParentAnswer.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$answerId();
        // The boxed long is never null, so the lookup always runs. Example: answerId 42 with no
        // matching row creates a row keyed 42; a later object with answerId 42 finds that row
        // instead of adding another.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Long) primaryKeyValue).longValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((long) (long) ((ParentAnswer) object).realmGet$answerId()));
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @SuppressWarnings("all")
    public static void k(Realm realm, Iterator<? extends z0> objects, Map<z0,Long> cache) {
        Table table = realm.V0(ParentAnswer.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(ParentAnswer.class);
        long pkColumnIndex = columnInfo.e;
        ParentAnswer object = null;
        while (objects.hasNext()) {
            object = (ParentAnswer) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) object;
                // Same-realm proxies are recorded with their existing row key and need no lookup.
                if (managedObject.L().f() != null && managedObject.L().f().getPath().equals(realm.getPath())) {
                    cache.put(object, managedObject.L().g().Q());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$answerId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Long) primaryKeyValue).longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((long) (long) object.realmGet$answerId()));
            }
            cache.put(object, rowIndex);
        }
    }

    static z1 l(BaseRealm realm, io.realm.internal.q row) {
        BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        // The row and column info go into the thread-local context before construction because t()
        // reads them from there; context.a() clears it afterwards.
        context.g(realm, row, realm.q0().f(ParentAnswer.class), false, Collections.<String>emptyList());
        z1 obj = new z1();
        context.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both sides must be this exact proxy class, so a plain ParentAnswer never equals a proxy.
        if (o == null || z1.class != o.getClass()) return false;

        z1 aSeenAnswer = (z1)o;

        final BaseRealm thisRealm = this.d.f();
        final BaseRealm otherRealm = aSeenAnswer.d.f();
        final String tableName = thisRealm.getPath();
        final String otherTableName = otherRealm.getPath();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Beyond the same path, the realms must agree on u0() and on version ID, so proxies of one
        // row taken at different versions are not equal; then table name and row key must match.
        if (thisRealm.u0() != otherRealm.u0()) {
            return false;
        }
        if (!thisRealm.i_2.getVersionID().equals(otherRealm.i_2.getVersionID())) {
            return false;
        }

        String tableName2 = d.g().f().u();
        String otherTableName2 = aSeenAnswer.d.g().f().u();
        if (tableName2 != null ? !tableName2.equals(otherTableName2) : otherTableName2 != null) return false;

        if (d.g().Q() != aSeenAnswer.d.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = d.f().getPath();
        String tableName = d.g().f().u();
        long rowIndex = d.g().Q();

        // Mixes path, table name and row key in the 17/31 scheme, folding the row key to int by
        // XOR of its high and low halves; equal proxies share all three, so their hashes match
        // even though the version is left out.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // For answerId 42 this yields SeenAnswer = proxy[{answerId:42}]; an object for which
        // RealmObject.isValid is false gives the fixed invalid text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SeenAnswer = proxy[");
        stringBuilder.append("{answerId:");
        stringBuilder.append(realmGet$answerId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private static OsObjectSchemaInfo h() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SeenAnswer", false, 1, 0);
        // answerId is the only property, of type INTEGER; the lookups and the setter treat it as
        // the primary key.
        builder.b("", "answerId", RealmFieldType.INTEGER, true, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo i() {
        return b;
    }

    /**
     * Resolves the column key against a live schema rather than the static b.
     */
    public static a f(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static ParentAnswer g(ParentAnswer realmObject, int currentDepth, int maxDepth, Map<z0, RealmObjectProxy.CacheData<z0>> cache) {
        // Returns null past maxDepth. The cache stores the depth each object was copied at: met
        // again at the same or a deeper level, the earlier copy is returned as is; met shallower,
        // e.g. depth 1 after 2, the copy is refilled and its depth lowered.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<z0> cachedObject = cache.get(realmObject);
        ParentAnswer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ParentAnswer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<z0>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ParentAnswer) cachedObject.b;
            } else {
                unmanagedObject = (ParentAnswer) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth for correctly updating any new fields added to the object
            }
        }
        // realmObject must be a proxy, or this cast fails.
        Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).L().f();
        unmanagedObject.setAnswerId(realmObject.realmGet$answerId());
        return unmanagedObject;
    }

    static ParentAnswer m(Realm realm, a columnInfo, ParentAnswer realmObject, ParentAnswer newObject, Map<z0, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(ParentAnswer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is the only column, so the builder carries just answerId; S0 applies it to the
        // table and the proxy found by e is returned unchanged.
        builder.K0(columnInfo.e, newObject.realmGet$answerId());
        builder.S0();
        return realmObject;
    }

    public static ParentAnswer d(Realm realm, a columnInfo, ParentAnswer newObject, boolean update, Map<z0, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy made earlier for the same object, so one object is not
        // inserted twice through this cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParentAnswer) cachedRealmObject;
        }

        Table table = realm.V0(ParentAnswer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.e, newObject.realmGet$answerId());
        // R0 creates the row from the builder, and l wraps it in a new proxy that is then cached
        // for this object.
        z1 realmObject = l(realm, builder.R0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    public static ParentAnswer e(Realm realm, a columnInfo, ParentAnswer object, boolean update, Map<z0, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unfrozen proxies are checked first: a different f_3 throws, as the message says, and a
        // proxy of the same path is returned without copying; frozen objects and proxies of other
        // paths fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) object;
            if (managedObject.L().f() != null) {
                final BaseRealm otherRealm = managedObject.L().f();
                if (otherRealm.f_3 != realm.f_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParentAnswer) cachedRealmObject;
        }

        z1 realmObject = null;
        // With update the key picks the path: answerId 7 with a row keyed 7 gets a proxy for that
        // row and goes to m; with no such row update becomes false and d inserts a new one.
        if (update) {
            Table table = realm.V0(ParentAnswer.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$answerId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The finally clears the context even if construction throws, so a stale row
                    // cannot reach the next proxy made on this thread.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new z1();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            return m(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return d(realm, columnInfo, object, update, cache, flags);
        }
    }
}
