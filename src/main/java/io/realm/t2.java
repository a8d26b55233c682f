/*
 * Backs a CityRecord with a stored CityStoredObject row of four columns: city and code as strings,
 * isDefault as a boolean and timeStamp as a long. The nested column-info class resolves the four
 * keys by name, and t() binds the proxy to the realm, row and column info that c0 places in the
 * shared context just before construction. Accessors read and write through that bound row, and
 * the string setters reject null. The static helpers copy objects out to unmanaged instances (X),
 * into a realm as proxies (V, then U), or insert rows directly and record their indexes in a cache
 * (a0, b0).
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

import unnamed.CityRecord;

public class t2 extends CityRecord
    implements RealmObjectProxy, u2 {

    /**
     * Holds the column keys e (city), f (code), g (isDefault) and h (timeStamp); the 4 passed to
     * super matches the four registrations.
     */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CityStoredObject");
            this.e = addColumnDetails("city", "city", objectSchemaInfo);
            this.f = addColumnDetails("code", "code", objectSchemaInfo);
            this.g = addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
            this.h = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
        }

        /**
         * Transfers all four keys from one column-info instance to another; both arguments must be
         * this class for the casts to succeed.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Built once when the class is initialised and returned by Z, so all callers share one schema
     * object.
     */
    private static final OsObjectSchemaInfo e = Y();
    private a f;
    /**
     * Null until t() binds it; t() treats a non-null value as already bound.
     */
    private ProxyState<CityRecord> g;

    t2() {
        // Dereferences g, so the proxy state must already be bound by t() when this body runs.
        g.p();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void t() {
        // Returning early on a second call keeps the first binding.
        if (g != null) {
            return;
        }
        // Reads the realm, row and column info that c0 placed in the shared context before
        // constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        f = (a) context.c();
        g = new ProxyState<CityRecord>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        // Runs g.f().f() on the realm before reading the city column from the bound row.
        g.f().f();
        return (java.lang.String) g.g().I(f.e);
    }

    @Override
    public void realmSet$city(String value) {
        // When g.i() holds and g.d() is false, the method returns before the null check, so even a
        // null city is ignored without an exception. In every other case null throws before
        // anything is written.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            final Row row = g.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            // Writes to the row's table by column key and row index, with a trailing true flag;
            // the other branch writes through the row itself after checking the realm.
            row.f().Q(f.e, row.Q(), value, true);
        } else {
            g.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            g.g().c(f.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String a() {
        g.f().f();
        return (java.lang.String) g.g().I(f.f);
    }

    @Override
    public void d(String value) {
        // Same structure as realmSet$city for the code column: null is rejected except in the
        // early-return case, where the value is dropped.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            final Row row = g.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.f().Q(f.f, row.Q(), value, true);
        } else {
            g.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            g.g().c(f.f, value);
        }
    }

    @Override
    public boolean Q() {
        // Reads isDefault as a primitive boolean, so unlike the string columns there is no null
        // case.
        g.f().f();
        return (boolean) g.g().l(f.g);
    }

    @Override
    public void P(boolean value) {
        // Stores through the table with K when g.i() holds and g.d() is true, or through the row
        // with g after the realm check; a primitive argument needs no null test.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            final Row row = g.g();
            row.f().K(f.g, row.Q(), value, true);
        } else {
            g.f().f();
            g.g().g(f.g, value);
        }
    }

    @Override
    public long realmGet$timeStamp() {
        // Reads timeStamp as a primitive long from column h after the realm check.
        g.f().f();
        return (long) g.g().m(f.h);
    }

    @Override
    public void realmSet$timeStamp(long value) {
        // Same two write paths as P, using O on the table or p on the row for the long column h.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            final Row row = g.g();
            row.f().O(f.h, row.Q(), value, true);
        } else {
            g.f().f();
            g.g().p(f.h, value);
        }
    }

    @Override
    public ProxyState<?> L() {
        return g;
    }

    /**
     * Equal only when both proxies share the realm path, the u0 result and the version ID, and
     * point at the same table name and row index; one row seen at two versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || t2.class != o.getClass()) return false;

        t2 aCityStoredObject = (t2) o;

        BaseRealm realm = g.f();
        BaseRealm otherRealm = aCityStoredObject.g.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path matches only another null path; the table-name test below uses the same
        // null-safe form.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.u0() != otherRealm.u0()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = g.g().f().u();
        String otherTableName = aCityStoredObject.g.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.g().Q() != aCityStoredObject.g.g().Q()) return false;

        return true;
    }

    /**
     * Mixes the path, table name and row index with the 17/31 pattern, folding the long index by
     * XORing its halves. The version is left out, which still gives equal objects equal hashes.
     * Example with a null path, a null name and index 2: 17 becomes 527, then 16337, then 16339.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().getPath();
        String tableName = g.g().f().u();
        long rowIndex = g.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityStoredObject = proxy[");
        stringBuilder.append("{city:");
        // Values are appended without a null test; StringBuilder prints a null string as the text
        // null.
        stringBuilder.append(realmGet$city());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        stringBuilder.append(Q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds an unmanaged CityRecord with the same four values, or returns null past maxDepth or
     * for a null input. The cache keeps one copy per source along with the shallowest depth at
     * which it was copied. Example with maxDepth 2: a source first copied at depth 2 and met again
     * at depth 0 is refilled, and its depth becomes 0; met at depth 2 again, the stored copy is
     * returned as is.
     */
    public static CityRecord X(CityRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if this object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityRecord unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CityRecord) cachedObject.b;
            } else {
                // The same instance is refilled rather than replaced, so earlier references to the
                // copy stay current.
                unmanagedObject = (CityRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // Create a new object and add it to the cache.
            unmanagedObject = new CityRecord();
            // Cached before its fields are copied, so any later lookup of this source during the
            // pass finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).L().f();

        // Deep copy of all fields.
        // Field "String city".
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        // Field "String code".
        unmanagedObject.d(realmObject.a());
        // Field "boolean isDefault".
        unmanagedObject.P(realmObject.Q());
        // Field "long timeStamp".
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());
        return unmanagedObject;
    }

    public static a W(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static OsObjectSchemaInfo Z() {
        return e;
    }

    /**
     * Declares the four CityStoredObject columns by name, in the order the column-info constructor
     * resolves them.
     */
    private static OsObjectSchemaInfo Y() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CityStoredObject", false, 4, 0);
        builder.b("", "city", RealmFieldType.STRING, false, false, true);
        builder.b("", "code", RealmFieldType.STRING, false, false, true);
        builder.b("", "isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * The context has to be filled before new t2() so that t() can read the binding from it;
     * context.a() runs once the proxy exists.
     */
    static t2 c0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        context.g(realm, row, realm.q0().f(CityRecord.class), false, Collections.<String>emptyList());
        t2 obj = new t2();
        context.a();
        return obj;
    }

    /**
     * Creates a new row from an unmanaged object, with no lookup for an existing row; an object
     * already in the cache gets back its earlier proxy.
     */
    public static CityRecord U(Realm realm, a columnInfo, CityRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy existingResult = cache.get(object);
        if (existingResult != null) {
            return (CityRecord) existingResult;
        }

        CityRecord realmObject = object;

        Table table = realm.V0(CityRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All four values go into the builder in column order; R0 then produces the row that c0
        // wraps.
        builder.P0(columnInfo.e, realmObject.realmGet$city());
        builder.P0(columnInfo.f, realmObject.a());
        builder.F0(columnInfo.g, realmObject.Q());
        builder.K0(columnInfo.h, realmObject.realmGet$timeStamp());

        t2 proxy = c0(realm, builder.R0());
        cache.put(object, proxy);

        return proxy;
    }

    /**
     * Returns the object itself when it is a live proxy of a realm at the same path, and throws if
     * that realm belongs to another thread. Other objects are looked up in the cache, then created
     * through U.
     */
    public static CityRecord V(Realm realm, a columnInfo, CityRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectRef = (RealmObjectProxy) object;
            if (objectRef.L().f() != null) {
                final BaseRealm otherRealm = objectRef.L().f();
                // Checked before the path comparison, so a proxy from another thread is rejected
                // even when it points at this same file.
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
            return (CityRecord) realmObject;
        }

        return U(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts one object directly and returns its row index. A live proxy of a realm at the same
     * path only returns its existing index.
     */
    public static long a0(Realm realm, CityRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectRef = (RealmObjectProxy) object;
            if (objectRef.L().f() != null && objectRef.L().f().getPath().equals(realm.getPath())) {
                return objectRef.L().g().Q();
            }
        }
        Table table = realm.V0(CityRecord.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CityRecord.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, so other callers sharing the cache map this object
        // to the new row.
        cache.put(object, rowIndex);
        CityRecord cityRecord = object;
        String realmGet$city = cityRecord.realmGet$city();
        // A null city is stored as an explicit null instead of throwing, unlike the proxy setters.
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        String code = cityRecord.a();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        // The boolean and long are primitives, so they are written without a null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, cityRecord.Q(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, cityRecord.realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of a0: the table pointer and column info are fetched once, then each object in
     * the iterator becomes a new row, unless the checks below skip it.
     */
    public static void b0(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(CityRecord.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CityRecord.class);
        CityRecord object = null;
        while (objects.hasNext()) {
            object = (CityRecord) objects.next();
            // Objects already cached, including repeats within this iterator, are skipped so each
            // one gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectRef = (RealmObjectProxy) object;
                if (objectRef.L().f() != null && objectRef.L().f().getPath().equals(realm.getPath())) {
                    // A live proxy of the same realm records its existing index instead of being
                    // inserted again.
                    cache.put(object, objectRef.L().g().Q());
                    continue;
                }
            }

            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            CityRecord cityStoredObject = object;
            String realmGet$city = cityStoredObject.realmGet$city();
            // Null strings become explicit nulls here too, so the new row has every column set.
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            String code = cityStoredObject.a();
            if (code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, cityStoredObject.Q(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, cityStoredObject.realmGet$timeStamp(), false);
        }
    }
}
