/*
 * Backs a Links model object with a stored RealmLinksObject row that holds two nullable string
 * columns, comment and thread. The nested column-info class looks up both column keys by name in
 * the schema. t() binds the proxy to the realm, row and column info that o places in the shared
 * object context just before it constructs the proxy. The getters and setters then go through that
 * row. The static helpers move objects in and out: j builds unmanaged copies, h and g copy into a
 * realm and return a proxy, and m and n insert rows and record their indexes in a caller-supplied
 * cache.
 */
package io.realm;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.comments.data.storage.Links;

public class t1 extends Links
    implements RealmObjectProxy, u1 {

    /**
     * Holds the column keys for comment (e) and thread (f), resolved by name in the
     * RealmLinksObject schema; the 2 passed to super matches the two columns registered here.
     */
    static final class a extends ColumnInfo {
        long e;
        long f;

        a(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmLinksObject");
            this.e = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.f = addColumnDetails("thread", "thread", objectSchemaInfo);
        }

        /**
         * Transfers both keys from one column-info instance to another; both arguments must be
         * instances of this class or the casts fail.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class is initialised and returned by l, so every caller shares the same
     * schema object.
     */
    private static final OsObjectSchemaInfo c = k();
    private a d;
    /**
     * Null until t() binds it; t() uses that null as its signal that binding has not happened yet.
     */
    private ProxyState<Links> e;

    t1() {
        // Dereferences e, so t() must already have bound the proxy state before this body runs.
        e.p();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void t() {
        // A second call returns here, so the first binding is never replaced.
        if (e != null) {
            return;
        }
        // The realm, row, column info and remaining settings all come from the context that o
        // fills just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        d = (a) context.c();
        e = new ProxyState<Links>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        // Runs e.f().f() on the owning realm before every read; the returned comment may be null,
        // because the column accepts null.
        e.f().f();
        return (java.lang.String) e.g().I(d.e);
    }

    @Override
    public void d(String value) {
        // When e.i() holds, the value goes straight to the row's table with a trailing true flag,
        // and the call is dropped when e.d() is false. Otherwise the realm check runs first and
        // the row itself is written, where C stores null and c stores the string.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.f().P(d.e, row.Q(), true);
            } else {
                row.f().Q(d.e, row.Q(), value, true);
            }
        } else {
            e.f().f();
            if (value == null) {
                e.g().C(d.e);
            } else {
                e.g().c(d.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String c() {
        // Same read path as b, but against the thread column key f.
        e.f().f();
        return (java.lang.String) e.g().I(d.f);
    }

    @Override
    public void a(String value) {
        // Mirrors d's two branches, aimed at the thread column f instead of comment.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.f().P(d.f, row.Q(), true);
            } else {
                row.f().Q(d.f, row.Q(), value, true);
            }
        } else {
            e.f().f();
            if (value == null) {
                e.g().C(d.f);
            } else {
                e.g().c(d.f, value);
            }
        }
    }

    @Override
    public ProxyState<?> L() {
        return e;
    }

    /**
     * Equal only when both proxies share the realm path, the u0 result and the version ID, and
     * point at the same table name and row index; the same row seen at two different versions
     * therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || t1.class != o.getClass()) return false;

        t1 aRealmLinksObject = (t1) o;

        BaseRealm realm = e.f();
        BaseRealm otherRealm = aRealmLinksObject.e.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison in which two null paths count as a match; the table-name check
        // below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.u0() != otherRealm.u0()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = e.g().f().u();
        String otherTableName = aRealmLinksObject.e.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.g().Q() != aRealmLinksObject.e.g().Q()) return false;

        return true;
    }

    /**
     * Combines the path, table name and row index in the 17/31 pattern, folding the long index
     * into an int by XORing its high and low halves. It omits the u0 result and version that
     * equals also checks, which still keeps equal objects hashing alike. Worked example with a
     * null path, a null name and index 5: 17 becomes 527, then 16337, then 16342.
     */
    @Override
    public int hashCode() {
        String realmName = e.f().getPath();
        String tableName = e.g().f().u();
        long rowIndex = e.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed marker instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLinksObject = proxy[");
        stringBuilder.append("{comment:");
        // Each getter runs twice here, once for the null test and once for the value; a null field
        // prints as the text null.
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns an unmanaged Links holding the same field values, or null when currentDepth exceeds
     * maxDepth or the input is null. The cache maps each source to its copy and the shallowest
     * depth at which it was copied. Example: an entry stored at depth 3 and met again at depth 1
     * is refilled, and its depth is lowered to 1; met again at depth 3 or deeper, it is returned
     * unchanged.
     */
    public static Links j(Links realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if this object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Links unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Links) cachedObject.b;
            } else {
                // The same unmanaged instance is refilled rather than replaced, so references to
                // it that were already handed out stay current.
                unmanagedObject = (Links) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // Create a new object and add it to the cache.
            unmanagedObject = new Links();
            // Cached before any field is copied, so a later lookup of the same source reuses this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).L().f();

        // Deep copy of all fields.
        unmanagedObject.d(realmObject.b());
        unmanagedObject.a(realmObject.c());
        return unmanagedObject;
    }

    public static a i(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static OsObjectSchemaInfo l() {
        return c;
    }

    /**
     * Declares the RealmLinksObject schema with two string columns, comment and thread, in the
     * order that a later reads them by name.
     */
    private static OsObjectSchemaInfo k() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmLinksObject", false, 2, 0);
        builder.b("", "comment", RealmFieldType.STRING, false, false, false);
        builder.b("", "thread", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Fills the shared context before construction because t(), which reads these values back, has
     * to find them there while binding the new proxy. context.a() then runs once the proxy exists.
     */
    static t1 o(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        context.g(realm, row, realm.q0().f(Links.class), false, Collections.<String>emptyList());
        t1 obj = new t1();
        context.a();
        return obj;
    }

    /**
     * Creates a fresh row from an unmanaged object; an object already in the cache returns its
     * earlier proxy, so one source never yields two rows in a single copy pass.
     */
    public static Links g(Realm realm, a columnInfo, Links object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy existingResult = cache.get(object);
        if (existingResult != null) {
            return (Links) existingResult;
        }

        Links realmObject = object;

        Table table = realm.V0(Links.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Both strings are handed to the builder even when null; R0 then produces the row that o
        // wraps in a proxy.
        builder.P0(columnInfo.e, realmObject.b());
        builder.P0(columnInfo.f, realmObject.c());

        t1 proxy = o(realm, builder.R0());
        cache.put(object, proxy);

        return proxy;
    }

    /**
     * Returns the object unchanged if it is a live proxy of a realm at the same path. It throws if
     * that realm belongs to another thread. Anything else goes through the cache and then g.
     */
    public static Links h(Realm realm, a columnInfo, Links object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectRef = (RealmObjectProxy) object;
            if (objectRef.L().f() != null) {
                final BaseRealm otherRealm = objectRef.L().f();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it points at this same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (Links) realmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts one object without creating a proxy and returns its row index. A live proxy of a
     * realm at the same path returns its existing index, and nothing is written.
     */
    public static long m(Realm realm, Links object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectRef = (RealmObjectProxy) object;
            if (objectRef.L().f() != null && objectRef.L().f().getPath().equals(realm.getPath())) {
                return objectRef.L().g().Q();
            }
        }
        Table table = realm.V0(Links.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(Links.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the fields are written, so callers sharing the cache map this
        // object to this row.
        cache.put(object, rowIndex);
        Links links = object;
        String realmGet$comment = links.b();
        // Null strings are written as explicit nulls rather than skipped, so every column of the
        // new row gets set.
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        String realmGet$thread = links.c();
        if (realmGet$thread != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$thread, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of m. It reads the table pointer and column info once and then inserts each
     * object from the iterator in turn.
     */
    public static void n(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Links.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(Links.class);
        Links object = null;
        while (objects.hasNext()) {
            object = (Links) objects.next();
            // An object already in the cache, including a duplicate earlier in the same iterator,
            // is not inserted a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectRef = (RealmObjectProxy) object;
                if (objectRef.L().f() != null && objectRef.L().f().getPath().equals(realm.getPath())) {
                    // A live proxy of the same realm records its own row index instead of getting
                    // a new row.
                    cache.put(object, objectRef.L().g().Q());
                    continue;
                }
            }

            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Links links = object;
            String realmGet$comment = links.b();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            String realmGet$thread = links.c();
            if (realmGet$thread != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$thread, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

        }
    }
}
