/*
 * Maps the CommentPage model onto a stored "UserCommentsHolder" table with an integer id column
 * and a list column of links to comment summaries, and exposes each stored row as a live b2 proxy.
 * Field access goes through proxyState and the column keys cached in the nested class a. The
 * static helpers serve three jobs: copyOrUpdate, copy and update place a plain object into a Realm
 * and return a proxy; insert and insertList write rows and return only row keys;
 * createDetachedCopy builds an unmanaged snapshot. Comment items are handed to v1 in every path. A
 * new proxy picks up its realm, row and column info from the thread's BaseRealm.d context, which
 * newInstance and copyOrUpdate fill just before construction, and every helper shares a cache map
 * so that an object seen twice, or reached through a cycle, is written only once.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import ru.fenroria.news.lib.comments.data.storage.CommentPage;
import ru.fenroria.news.lib.comments.data.storage.CommentSummary;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each instance stands for one stored row: getters and setters read and write that row through
 * proxyState, not through the fields inherited from CommentPage.
 */
public class b2 extends ru.fenroria.news.lib.comments.data.storage.CommentPage
    implements RealmObjectProxy, c2 {

    /**
     * Holds the column keys for "id" and "comments", looked up by name in the "UserCommentsHolder"
     * object schema. The accessors, insert helpers and builders all index the row with these keys.
     */
    static final class a extends ColumnInfo {
        long idIndex;
        long commentsIndex;

        a(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserCommentsHolder");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.commentsIndex = addColumnDetails("comments", "comments", objectSchemaInfo);
        }

        /**
         * Copies both keys field by field, so the two arguments must be instances of a or the
         * casts fail.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.idIndex = src.idIndex;
            dst.commentsIndex = src.commentsIndex;
        }
    }

    /**
     * Built once when the class loads; getSchemaInfo returns this same instance each time.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    private a columnInfo;
    private ProxyState<ru.fenroria.news.lib.comments.data.storage.CommentPage> proxyState;
    /**
     * Filled on the first call to realmGet$comments and returned unchanged on every later call on
     * the same proxy.
     */
    private RealmList<CommentSummary> comments;

    b2() {
        proxyState.p();
    }

    /**
     * Lazily sets up columnInfo and proxyState from whatever the thread's RealmObjectContext holds
     * at that moment. The early return means that once the state is set, later calls never replace
     * it.
     */
    @Override
    public void t() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.d.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<ru.fenroria.news.lib.comments.data.storage.CommentPage>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the id straight from the row at columnInfo.idIndex on each call, so it always reflects
     * the stored value rather than a Java field.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.f().f();
        return (long) proxyState.g().m(columnInfo.idIndex);
    }

    /**
     * The id of an existing proxy cannot change through this setter: when proxyState.i() is true
     * the call does nothing, and otherwise it throws, with a message calling id the primary key.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Builds the RealmList over the row's list column only once and then returns that same list,
     * so callers share one live view and its changes reach the stored list.
     */
    @Override
    public RealmList<CommentSummary> realmGet$comments() {
        proxyState.f().f();
        // use the cached value if available
        if (comments != null) {
            return comments;
        } else {
            OsList osList = proxyState.g().o(columnInfo.commentsIndex);
            comments = new RealmList<CommentSummary>(CommentSummary.class, osList, proxyState.f());
            return comments;
        }
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Declares "id" as an INTEGER column and "comments" as a LIST linking to "RealmUserComment".
     * These stored names differ from the Java class names, and toString prints the stored ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "UserCommentsHolder", false, 2, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "comments", RealmFieldType.LIST, "RealmUserComment");
        return builder.d();
    }

    public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    /**
     * Returns an unfrozen proxy unchanged when it already belongs to a Realm at the same path.
     * When its realm's f_3 differs from the target's, it throws instead of copying. Otherwise,
     * with update set, it looks for an existing row by id; a hit is updated in place, and a miss,
     * or update false, makes a new row through copy.
     */
    public static CommentPage copyOrUpdate(Realm realm, a columnInfo, CommentPage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.L().f() != null) {
                BaseRealm baseRealm = objectProxy.L().f();
                if (baseRealm.f_3 != realm.f_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        // A hit means this object was already copied during the same operation, so the earlier
        // result is reused and no second row is written.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentPage) cachedRealmObject;
        }

        CommentPage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(CommentPage.class);
            long pkColumnIndex = columnInfo.idIndex;
            // If the target table already has a row with this id, that row is reused; otherwise
            // canUpdate falls back to false and a new row is created.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the context to the found row before the proxy is constructed. The
                    // finally block makes sure objectContext.a() runs even when construction
                    // throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.b2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the id, wraps it in a proxy, and then fills its comments list.
     * Each item already in the cache is linked directly; any other item goes through
     * v1.copyOrUpdate with the same update flag.
     */
    public static CommentPage copy(Realm realm, a columnInfo, CommentPage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentPage) cachedRealmObject;
        }
        Table table = realm.V0(CommentPage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.idIndex, newObject.realmGet$id());
        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.R0();
        b2 realmObject = newInstance(realm, row);
        cache.put(newObject, realmObject);

        // A null list on the source leaves the new row's list untouched. A non-null list is
        // cleared and rebuilt in source order.
        RealmList<CommentSummary> commentsList = newObject.realmGet$comments();
        if (commentsList != null) {
            RealmList<CommentSummary> commentsRealmList = realmObject.realmGet$comments();
            commentsRealmList.clear();
            for (int i = 0; i < commentsList.size(); i++) {
                CommentSummary commentsItem = commentsList.get(i);
                CommentSummary cachecommentsItem = (CommentSummary) cache.get(commentsItem);
                if (cachecommentsItem != null) {
                    commentsRealmList.add(cachecommentsItem);
                } else {
                    commentsRealmList.add(v1.copyOrUpdate(realm, (v1.a) realm.q0().f(CommentSummary.class), commentsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes the object and returns its row key without creating a proxy. An unfrozen proxy from a
     * Realm at the same path returns its existing row key. Otherwise the row is found by id or
     * created, and its comment links are rewritten from the source list.
     */
    public static long insert(Realm realm, CommentPage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
                return proxy.L().g().Q();
            }
        }
        Table table = realm.V0(CommentPage.class);
            long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CommentPage.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row matches this id, so a new one is created with id as its primary key value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The row is cached before the comments are linked, so any nested insert that reaches this
        // object again reuses this row key.
        cache.put(object, rowIndex);
        OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
        RealmList<CommentSummary> commentsList = object.realmGet$comments();
        // Example: a stored list of 3 links and a source list of 3 items means positions 0 to 2
        // are overwritten in place. A source of 2 items, or null, goes to the else branch instead.
        if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
            int objectCount = commentsList.size();
            for (int i = 0; i < objectCount; i++) {
                CommentSummary commentsItem = commentsList.get(i);
                Long cacheItemIndexcomments = cache.get(commentsItem);
                if (cacheItemIndexcomments == null) {
                    cacheItemIndexcomments = v1.insertRow(realm, commentsItem, cache);
                }
                commentsOsList.V(i, cacheItemIndexcomments);
            }
        } else {
            // The stored list is emptied and then refilled by appending. A null source list leaves
            // it empty.
            commentsOsList.K();
            if (commentsList != null) {
                for (CommentSummary commentsItem : commentsList) {
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = v1.insertRow(realm, commentsItem, cache);
                    }
                    commentsOsList.k(cacheItemIndexcomments);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Does the same work as insert for each object in turn, but skips any object already in the
     * cache. For an unfrozen proxy already stored at this path, it records that proxy's row key
     * and moves on.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(CommentPage.class);
            long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.q0().f(CommentPage.class);
        long pkColumnIndex = columnInfo.idIndex;
        CommentPage object = null;
        while (objects.hasNext()) {
            object = (CommentPage) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.L().g().Q());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
            RealmList<CommentSummary> commentsList = object.realmGet$comments();
            if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
                int objectCount = commentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    CommentSummary commentsItem = commentsList.get(i);
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = v1.insertRow(realm, commentsItem, cache);
                    }
                    commentsOsList.V(i, cacheItemIndexcomments);
                }
            } else {
                commentsOsList.K();
                if (commentsList != null) {
                    for (CommentSummary commentsItem : commentsList) {
                        Long cacheItemIndexcomments = cache.get(commentsItem);
                        if (cacheItemIndexcomments == null) {
                            cacheItemIndexcomments = v1.insertRow(realm, commentsItem, cache);
                        }
                        commentsOsList.k(cacheItemIndexcomments);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain CommentPage from a managed one, descending through the comments down to
     * maxDepth. It returns null when the depth is exceeded or the input is null, and it reuses
     * cache entries so that shared or cyclic links map to one unmanaged copy.
     */
    public static CommentPage createDetachedCopy(CommentPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CommentPage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommentPage();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CommentPage) cachedObject.b;
            } else {
                unmanagedObject = (CommentPage) cachedObject.b;
                // Reset cache entry with better depth
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).L().f();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of comments
        if (currentDepth == maxDepth) {
            unmanagedObject.attachComments(null);
        } else {
            RealmList<CommentSummary> managedcommentsList = realmObject.realmGet$comments();
            RealmList<CommentSummary> unmanagedcommentsList = new RealmList<CommentSummary>();
            unmanagedObject.attachComments(unmanagedcommentsList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentsList.size();
            for (int i = 0; i < size; i++) {
                CommentSummary item = v1.createDetachedCopy(managedcommentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommentsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Sets the thread context to this realm, row and CommentPage column info, constructs the
     * proxy, and then calls objectContext.a().
     */
    static b2 newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        objectContext.g(realm, row, realm.q0().f(CommentPage.class), false, Collections.<String>emptyList());
        b2 proxy = new b2();
        objectContext.a();
        return proxy;
    }

    /**
     * Rewrites an existing row from newObject in a single builder pass: the id, then a replacement
     * comments list. Items already in the cache are reused, and every other item goes through
     * v1.copyOrUpdate with update forced to true. It returns the proxy passed in, which already
     * points at the updated row.
     */
    static CommentPage update(Realm realm, a columnInfo, CommentPage realmObject, CommentPage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(CommentPage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.idIndex, newObject.realmGet$id());

        RealmList<CommentSummary> commentsList = newObject.realmGet$comments();
        if (commentsList != null) {
            RealmList<CommentSummary> commentsManagedCopy = new RealmList<CommentSummary>();
            for (int i = 0 ; i < commentsList.size(); i++) {
                CommentSummary commentsItem = commentsList.get(i);
                CommentSummary cachecommentsItem = (CommentSummary) cache.get(commentsItem);
                if (cachecommentsItem != null) {
                    commentsManagedCopy.add(cachecommentsItem);
                } else {
                    commentsManagedCopy.add(v1.copyOrUpdate(realm, (v1.a) realm.q0().f(CommentSummary.class), commentsItem, true, cache, flags));
                }
            }

            builder.O0(columnInfo.commentsIndex, commentsManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored links
            // where copy would leave them as they are.
            builder.O0(columnInfo.commentsIndex, new RealmList<CommentSummary>());
        }

        // Nothing reaches the row until this call applies the collected values.
        builder.S0();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCommentsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append("RealmList<RealmUserComment>[").append(realmGet$comments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> L() {
        return proxyState;
    }

    @Override
    public void attachComments(RealmList<CommentSummary> commentsList) {
        boolean state = proxyState.i();
        if (state) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e()
                    .contains("comments")) {
                return;
            }

            if (commentsList != null && !commentsList.v()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CommentSummary> managedcommentsList = new RealmList<CommentSummary>();
                Iterator<CommentSummary> linkedIterator = commentsList.iterator();
                while (linkedIterator.hasNext()) {
                    CommentSummary linkedItem = linkedIterator.next();
                    if (linkedItem == null || RealmObject.isManaged(linkedItem)) {
                        managedcommentsList.add(linkedItem);
                    } else {
                        managedcommentsList.add(realm.H0(linkedItem));
                    }
                }
                commentsList = managedcommentsList;
            }
        }

        proxyState.f().f();
        OsList targetList = proxyState.g().o(columnInfo.commentsIndex);
        if (commentsList != null && commentsList.size() == targetList.Y()) {
            //update in place
            for (int i = 0; i < commentsList.size(); i++) {
                io.realm.RealmModel linkedItem = commentsList.get(i);
                proxyState.c(linkedItem);
                // Only the row key of each item is stored, so every item must be a
                // RealmObjectProxy by this point, which the conversion above is there to ensure.
                targetList.V(i, ((RealmObjectProxy)linkedItem).L().g().Q());
            }
        } else {
            targetList.K();
            if (commentsList != null) {
                for (int i = 0; i < commentsList.size(); i++) {
                    CommentSummary linkedItem = commentsList.get(i);
                    proxyState.c(linkedItem);
                    targetList.k(((RealmObjectProxy)linkedItem).L().g().Q());
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        b2 aCommentPage = (b2)o;

        String path = proxyState.f().getPath();
        String otherPath = aCommentPage.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;
        if (proxyState.f().u0() != aCommentPage.proxyState.f().u0()) {
            return false;
        }
        if (!proxyState.f().i_2.getVersionID().equals(aCommentPage.proxyState.f().i_2.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().f().u();
        String otherTableName = aCommentPage.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;;

        if (proxyState.g().Q() != aCommentPage.proxyState.g().Q()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
