package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import ru.fenroria.news.lib.comments.data.storage.CommentSummary;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Overrides every accessor of the model class, so each value is read from or written to the bound
 * row through m.g() with a key from l.
 */
public class v1 extends CommentSummary
    implements RealmObjectProxy, w1 {

    // Column keys of the RealmUserComment table
    static final class a extends ColumnInfo {
        /**
         * Each key is filled in the constructor from one column: e is id, f is date, g is
         * isPublished, h is parentId, i is recordId, j is recordTitle, k is recordUrl, l is text,
         * m is votesMinus and n is votesPlus.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;

        a(OsSchemaInfo schemaInfo) {
            // The 10 passed up matches the ten addColumnDetails calls below; adding a column means
            // changing both this count and the schema in J().
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmUserComment");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("date", "date", objectSchemaInfo);
            this.g = addColumnDetails("isPublished", "isPublished", objectSchemaInfo);
            this.h = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.i = addColumnDetails("recordId", "recordId", objectSchemaInfo);
            this.j = addColumnDetails("recordTitle", "recordTitle", objectSchemaInfo);
            this.k = addColumnDetails("recordUrl", "recordUrl", objectSchemaInfo);
            this.l = addColumnDetails("text", "text", objectSchemaInfo);
            this.m = addColumnDetails("votesMinus", "votesMinus", objectSchemaInfo);
            this.n = addColumnDetails("votesPlus", "votesPlus", objectSchemaInfo);
        }

        /**
         * Copies all ten keys; both arguments must be instances of a, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * Built once when the class loads and shared by every proxy; K() returns this same instance.
     */
    private static final OsObjectSchemaInfo k = J();
    /**
     * Column keys for this proxy, set in t() from the context.
     */
    private a l;
    /**
     * Null until t() runs; every accessor dereferences it, so none may be called before t().
     */
    private ProxyState<CommentSummary> m;

    v1() {
        m.p();
    }

    /**
     * Takes its state from the thread's BaseRealm.d context, so it must run while that context
     * holds this proxy's realm and row, as O() and G() arrange.
     */
    @Override
    public void t() {
        // A second call returns early, so the state and column keys are set only once per proxy.
        if (m != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        l = (a) context.c();
        m = new ProxyState<>(this);
        m.r(context.e());
        m.s(context.f());
        m.o(context.b());
        m.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        // Every getter calls m.f().f() before reading the row; new accessors should keep that call
        // first.
        m.f().f();
        return m.g().I(l.f);
    }

    @Override
    public void realmSet$date(String value) {
        // Every setter has two branches: when m.i() is true it writes only if m.d() is also true
        // and otherwise returns silently; when m.i() is false it calls m.f().f() first and then
        // writes through m.g().
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            // A null is rejected in both branches before anything is written, because the schema
            // declares date with the same flags as the other required columns.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // In this branch the write goes through row.f(), with the column key and row.Q() as
            // the row key, rather than through the row itself.
            row.f().Q(l.f, row.Q(), value, true);
        } else {
            m.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            m.g().c(l.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        m.f().f();
        // The stored value is read as a long, so this cast changes nothing; the int getters below
        // are where narrowing happens.
        return (long) m.g().m(l.e);
    }

    @Override
    public void realmSet$id(long value) {
        // id is the primary key: in the m.i() branch the call is ignored, and in the other branch
        // it always throws once m.f().f() has run.
        if (m.i()) {
            return;
        } else {
            m.f().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$parentId() {
        m.f().f();
        return (long) m.g().m(l.h);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$recordId() {
        m.f().f();
        return (long) m.g().m(l.i);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        m.f().f();
        return m.g().I(l.l);
    }

    @Override
    public void realmSet$text(String value) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row.f().Q(l.l, row.Q(), value, true);
        } else {
            m.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            m.g().c(l.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$votesMinus() {
        m.f().f();
        // Narrowing from long to int keeps the low 32 bits, so a stored value of 2147483648 would
        // come back as -2147483648.
        return (int) m.g().m(l.m);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$votesPlus() {
        m.f().f();
        return (int) m.g().m(l.n);
    }

    @Override
    public void a(int votesMinus) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            row.f().O(l.m, row.Q(), votesMinus, true);
        } else {
            m.f().f();
            m.g().p(l.m, votesMinus);
        }
    }

    @Override
    public void b(int votesPlus) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            row.f().O(l.n, row.Q(), votesPlus, true);
        } else {
            m.f().f();
            m.g().p(l.n, votesPlus);
        }
    }

    @Override
    public boolean h() {
        m.f().f();
        return m.g().l(l.g);
    }

    @Override
    public void d(boolean published) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            row.f().K(l.g, row.Q(), published, true);
        } else {
            m.f().f();
            m.g().g(l.g, published);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        m.f().f();
        return m.g().I(l.j);
    }

    @Override
    public void f(String recordTitle) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            if (recordTitle == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordTitle' to null.");
            }
            row.f().Q(l.j, row.Q(), recordTitle, true);
        } else {
            m.f().f();
            if (recordTitle == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordTitle' to null.");
            }
            m.g().c(l.j, recordTitle);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String c() {
        m.f().f();
        return m.g().I(l.k);
    }

    @Override
    public void i(String recordUrl) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            if (recordUrl == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordUrl' to null.");
            }
            row.f().Q(l.k, row.Q(), recordUrl, true);
        } else {
            m.f().f();
            if (recordUrl == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordUrl' to null.");
            }
            m.g().c(l.k, recordUrl);
        }
    }

    @Override
    public void g(long parentId) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            row.f().O(l.h, row.Q(), parentId, true);
        } else {
            m.f().f();
            m.g().p(l.h, parentId);
        }
    }


    @Override
    public void j(long recordId) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            Row row = m.g();
            row.f().O(l.i, row.Q(), recordId, true);
        } else {
            m.f().f();
            m.g().p(l.i, recordId);
        }
    }

    @Override
    public ProxyState<?> L() {
        return m;
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        // An object that is no longer valid prints a fixed text without touching the row;
        // otherwise the result looks like RealmUserComment = proxy[{id:1},{date:...},...] with all
        // ten fields in schema order.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUserComment = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPublished:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordId:");
        stringBuilder.append(realmGet$recordId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordTitle:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordUrl:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesMinus:");
        stringBuilder.append(realmGet$votesMinus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesPlus:");
        stringBuilder.append(realmGet$votesPlus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on realm path, table name and row key, the same values equals
        // compares, so equal proxies hash alike; field values do not take part.
        String realmName = m.f().getPath();
        String tableName = m.g().f().u();
        long rowIndex = m.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded into an int by XOR-ing its two halves. With both names null
        // and row key 5, the result is 17·31·31·31 + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so a plain CommentSummary never equals a proxy even when its
        // fields match.
        if (o == null || v1.class != o.getClass()) return false;

        v1 aRealmUserComment = (v1)o;

        BaseRealm realm = m.f();
        BaseRealm otherRealm = aRealmUserComment.m.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Besides the path, the two realms must agree on u0() and on the version ID of their
        // shared realm, so proxies read at different versions are not equal.
        if (realm.u0() != otherRealm.u0()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = m.g().f().u();
        String otherTableName = aRealmUserComment.m.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After realm and table match, the row key alone decides equality.
        if (m.g().Q() != aRealmUserComment.m.g().Q()) return false;

        return true;
    }

    // Unmanaged copy of a managed object, down to maxDepth
    public static CommentSummary I(CommentSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both past the depth limit and for null input, so callers get null instead
        // of a copy in either case.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which it was
        // copied, so an object reached twice yields one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommentSummary();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a lower depth is reused as it is. If it was first made at
            // depth 3 and is now reached at depth 1, the same copy is refilled and minDepth drops
            // to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CommentSummary)cachedObject.object;
            }
            unmanagedObject = (CommentSummary)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).L().f();
        // The copy is filled through its own setters, in schema order, with values read through
        // the managed object's getters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.d(realmObject.h());
        unmanagedObject.g(realmObject.realmGet$parentId());
        unmanagedObject.j(realmObject.realmGet$recordId());
        unmanagedObject.f(realmObject.e());
        unmanagedObject.i(realmObject.c());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.a(realmObject.realmGet$votesMinus());
        unmanagedObject.b(realmObject.realmGet$votesPlus());

        return unmanagedObject;
    }

    // Overwrites the existing row with the values of newObject
    static CommentSummary P(Realm realm, a columnInfo, CommentSummary realmObject, CommentSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder targets the CommentSummary table and takes all ten columns from newObject,
        // id included; that is the same value that located the row in G.
        OsObjectBuilder builder = new OsObjectBuilder(realm.V0(CommentSummary.class), flags);
        builder.K0(columnInfo.e, newObject.realmGet$id());
        builder.P0(columnInfo.f, newObject.realmGet$date());
        builder.F0(columnInfo.g, newObject.h());
        builder.K0(columnInfo.h, newObject.realmGet$parentId());
        builder.K0(columnInfo.i, newObject.realmGet$recordId());
        builder.P0(columnInfo.j, newObject.e());
        builder.P0(columnInfo.k, newObject.c());
        builder.P0(columnInfo.l, newObject.realmGet$text());
        builder.J0(columnInfo.m, newObject.realmGet$votesMinus());
        builder.J0(columnInfo.n, newObject.realmGet$votesPlus());

        builder.S0();
        // Returns the proxy G created for the existing row, not a new object; the cache and the
        // set of flags are passed in by G.
        return realmObject;
    }

    public static OsObjectSchemaInfo K() {
        return k;
    }

    // Schema of the RealmUserComment table
    private static OsObjectSchemaInfo J() {
        // Ten properties are declared in the same order as the keys in class a, and the count 10
        // must match them.
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RealmUserComment", false, 10, 0);
        // id is the only property whose fourth argument is true; every property passes false and
        // true as the last two arguments.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "date", RealmFieldType.STRING, false, false, true);
        builder.b("", "isPublished", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "parentId", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "recordId", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "recordTitle", RealmFieldType.STRING, false, false, true);
        builder.b("", "recordUrl", RealmFieldType.STRING, false, false, true);
        builder.b("", "text", RealmFieldType.STRING, false, false, true);
        builder.b("", "votesMinus", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "votesPlus", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static a H(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Copies the object into the realm; with update set, an existing row with the same id is overwritten
    public static CommentSummary G(Realm realm, a columnInfo, CommentSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, unfrozen proxy gets special handling; frozen objects and plain objects skip this
        // block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.L().f() != null) {
                final BaseRealm otherRealm = proxy.L().f();
                // A proxy from a realm open on another thread is refused outright, before the
                // cache is consulted.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already in a realm with the same path is returned unchanged, with no
                // copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        // A source object already handled in this call returns the proxy made for it earlier, so
        // one object is never written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentSummary) cachedRealmObject;
        }

        CommentSummary realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(CommentSummary.class);
            long pkColumnIndex = columnInfo.e;
            // The row is looked up by the id value in the primary key column; with update false no
            // lookup is done and F always creates a row.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // With no row for this id, the update turns into an insert through F.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is built while the context holds this realm, the found row and the
                    // column keys; a() runs in finally, so it also runs if building the proxy
                    // throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new v1();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate stays true only when update was asked for and a row with this id exists.
        if (canUpdate) {
            return P(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return F(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates a new row for the object and returns its managed proxy
    public static CommentSummary F(Realm realm, a columnInfo, CommentSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because F is also reached directly, not only from G.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentSummary) cachedRealmObject;
        }

        Table table = realm.V0(CommentSummary.class);
        // All ten columns are taken from the source object's getters, keyed by columnInfo.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.e, object.realmGet$id());
        builder.P0(columnInfo.f, object.realmGet$date());
        builder.F0(columnInfo.g, object.h());
        builder.K0(columnInfo.h, object.realmGet$parentId());
        builder.K0(columnInfo.i, object.realmGet$recordId());
        builder.P0(columnInfo.j, object.e());
        builder.P0(columnInfo.k, object.c());
        builder.P0(columnInfo.l, object.realmGet$text());
        builder.J0(columnInfo.m, object.realmGet$votesMinus());
        builder.J0(columnInfo.n, object.realmGet$votesPlus());

        // R0() produces the new row, and O() binds a proxy to it; the source object is then mapped
        // to that proxy so later calls reuse it.
        v1 realmObject = O(realm, builder.R0());
        cache.put(object, realmObject);

        return realmObject;
    }

    // Writes the object into the row with its id, creating the row if there is none
    public static long M(Realm realm, CommentSummary object, Map<RealmModel, Long> cache) {
        // A live, unfrozen proxy in a realm with the same path is not rewritten; its own row key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
                return proxy.L().g().Q();
            }
        }
        // Column keys come from the realm's registry, not from a caller, so this method needs only
        // the realm and the object.
        Table table = realm.V0(CommentSummary.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CommentSummary.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // With no row for this id, one is created with that key, so the call updates or inserts.
        // For id 42, the first call creates row 42 and later calls overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The row key is cached before the columns are written, mapped from the source object.
        cache.put(object, rowIndex);
        String realmGet$date = object.realmGet$date();
        // Each string is written with nativeSetString when present and with nativeSetNull when
        // null; numbers and the boolean are written directly.
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.h(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$recordId(), false);
        String realmGet$recordTitle = object.e();
        if (realmGet$recordTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$recordTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$recordUrl = object.c();
        if (realmGet$recordUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$recordUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$votesMinus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$votesPlus(), false);
        return rowIndex;
    }

    // Same as M for every object not yet in the cache
    public static void N(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column keys are fetched once for the whole loop.
        Table table = realm.V0(CommentSummary.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CommentSummary.class);
        long pkColumnIndex = columnInfo.e;
        CommentSummary object = null;
        while (objects.hasNext()) {
            object = (CommentSummary) objects.next();
            // Objects already in the cache are skipped, so an object met twice, or already written
            // by M in the same call, is written only once.
            if(!cache.containsKey(object)) {
                // A live, unfrozen proxy in a realm with the same path only records its own row
                // key and is not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.L().g().Q());
                        continue;
                    }
                }
                // From here on each object goes through the same lookup-or-create and column
                // writes as M.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.h(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$parentId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$recordId(), false);
                String realmGet$recordTitle = object.e();
                if (realmGet$recordTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$recordTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$recordUrl = object.c();
                if (realmGet$recordUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$recordUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$text = object.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$votesMinus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$votesPlus(), false);
            }
        }
    }

    // Creates a proxy bound to the given row
    static v1 O(BaseRealm realm, Row row) {
        // The context is filled before new v1() and a() is called after it, so the proxy is built
        // while the context holds this realm, this row and the column info for CommentSummary.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        objectContext.g(realm, row, realm.q0().f(CommentSummary.class), false, Collections.<String> emptyList());
        v1 obj = new v1();
        objectContext.a();
        return obj;
    }
}
