/*
 * Maps the CommentBlock model onto the Realm table "RealmAnswersHolder". That table has a primary
 * key "id" and an "items" list that links to "RealmAnswersObject" rows. A managed proxy gets its
 * realm, row and column info from the thread-local object context in BaseRealm.d, which
 * newProxyInstance and copyOrUpdate fill before they construct the proxy. t() copies that context
 * into columnInfo and proxyState, and the accessors then read and write the row through
 * proxyState. The static methods copy, update, insert or detach objects, hand each linked comment
 * to RealmAnswersObjectProxy, and share a cache map so that an object already met in the same call
 * is reused.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import ru.fenroria.news.lib.comments.data.storage.Comment;
import ru.fenroria.news.lib.comments.data.storage.CommentBlock;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommentBlockRealmProxy extends CommentBlock
        implements RealmObjectProxy, CommentBlockRealmInterface {

    /**
     * Built once when the class loads and shared by every instance, because the schema does not
     * depend on any realm.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Declares two properties: "id", an INTEGER, and "items", a LIST that links to
     * "RealmAnswersObject". getSchemaInfo returns the built result.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAnswersHolder", false, 2, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "items", RealmFieldType.LIST, "RealmAnswersObject");
        return builder.d();
    }

    /**
     * Column keys for this table, taken from the object context in t(). Every row accessor below
     * indexes the row through this field.
     */
    private ColumnInfo columnInfo;
    /**
     * Stays null until t() runs, and t() uses that null check to do its setup only once per
     * instance.
     */
    private ProxyState<CommentBlock> proxyState;
    /**
     * Holds the "items" list wrapper that getComments creates on first use, so later calls return
     * the same RealmList instance.
     */
    private RealmList<Comment> comments;

    CommentBlockRealmProxy() {
        proxyState.p();
    }

    /**
     * Resolves the column key of each property by name from the schema of "RealmAnswersHolder".
     */
    static final class ColumnInfo extends io.realm.ColumnInfo {

        long idIndex;
        long commentsIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to super matches the two properties looked up below.
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo
                    .b("RealmAnswersHolder");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.commentsIndex = a("items", "items", objectSchemaInfo
            );
        }

        /**
         * Copies both column keys from src into dst. Both arguments must be this nested ColumnInfo
         * type, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(io.realm.ColumnInfo src, io.realm.ColumnInfo dst)
        {
            final ColumnInfo copy = (ColumnInfo) src;
            final ColumnInfo current = (ColumnInfo) dst;
            current.idIndex = copy.idIndex;
            current.commentsIndex = copy.commentsIndex;
        }
    }

    /**
     * Lets other code reach this proxy's state. attachComments and the static methods use it on
     * linked objects to get their row index through g().Q().
     */
    @Override
    public ProxyState<?> L() {
        return proxyState;
    }

    /**
     * Replaces the stored "items" list with the given comments. When proxyState.i() holds, the
     * call returns early if d() is false or e() contains "items". Otherwise each unmanaged comment
     * is swapped for the result of realm.H0, while null and managed entries are kept as they are.
     */
    @Override
    @SuppressWarnings(value = {"unchecked", "cast"})
    public void attachComments(RealmList<Comment> comments) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("items")) {
                return;
            }
            if (comments != null && !comments.v()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<Comment> asCopy = new RealmList<Comment>();
                for (Iterator corneIt = comments.iterator(); corneIt.hasNext();) {
                    Comment cartesp = (Comment) corneIt.next();
                    if (cartesp == null || RealmObject.isManaged(cartesp)) {
                        asCopy.add(cartesp);
                    } else {
                        asCopy.add((Comment) realm.H0(cartesp));
                    }
                }
                comments = asCopy;
            }
        }
        proxyState.f().f();
        // When the new list has the same size as the stored one, each row index is written by
        // position through V. Otherwise K runs first and each row index is passed to k in order.
        // With null only K runs. For example, three comments over a stored list of three take the
        // V branch, and over a stored list of two they take the K/k branch.
        OsList osList = proxyState.g().o(this.columnInfo.commentsIndex);
        if (comments != null && comments.size() == osList.Y()) {
            int i = 0;
            int count = comments.size();
            while (i < count) {
                RealmModel linkedObject = comments.get(i);
                proxyState.c(linkedObject);
                // Each element must be a RealmObjectProxy by this point, or the cast throws
                // ClassCastException.
                osList.V(i,
                        ((RealmObjectProxy) linkedObject).L().g().Q());
                i++;
            }
        } else {
            osList.K();
            if (comments != null) {
                int count = comments.size();
                for (int i = 0; i < count; i++) {
                    RealmModel linkedObject = comments.get(i);
                    proxyState.c(linkedObject);
                    osList.k(
                            ((RealmObjectProxy) linkedObject).L().g().Q());
                }
            }
        }
    }

    /**
     * Builds the RealmList lazily over the list column of this row and caches it in the comments
     * field. Later calls skip the lookup and return that same wrapper.
     */
    @Override
    @SuppressWarnings(value = {"unchecked", "cast"})
    public RealmList<Comment> getComments() {
        proxyState.f().f();
        if (this.comments != null) {
            return this.comments;
        }
        this.comments = new RealmList(Comment.class,
                proxyState.g().o(this.columnInfo.commentsIndex),
                proxyState.f());
        return this.comments;
    }

    /**
     * Reads the long stored at the "id" column of this proxy's row.
     */
    @Override
    public long realmGet$id() {
        this.proxyState.f().f();
        return this.proxyState.g().m(this.columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists. When proxyState.i() is false this throws
     * RealmException, and when it is true the call has no effect.
     */
    @Override
    public void realmSet$id(long id) {
        if (!this.proxyState.i()) {
            this.proxyState.f().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Runs its setup only while proxyState is null. It takes column info and proxy state values
     * from the thread-local context that newProxyInstance or copyOrUpdate set, so it must run
     * while that context is still filled.
     */
    @Override
    public void t() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        this.columnInfo = (ColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<CommentBlock>(this);
        this.proxyState.r(objectContext.e());
        this.proxyState.s(objectContext.f());
        this.proxyState.o(objectContext.b());
        this.proxyState.q(objectContext.d());
    }

    @Override
    @SuppressWarnings(value = {"unchecked", "cast"})
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAnswersHolder = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("items");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmAnswersObject>[").append(getComments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name and the row index with the 17/31 scheme. All three are
     * also compared in equals, so equal objects get equal hashes. The XOR of the index with its
     * upper 32 bits keeps rows that differ only in the high bits apart.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().f().u();
        long index = this.proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are exactly this class, their realms have the same path,
     * the same u0() value and the same version ID, and they point at the same table name and row
     * index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (CommentBlockRealmProxy.class != o.getClass()) return false;

        CommentBlockRealmProxy aCommentBlock = (CommentBlockRealmProxy)o;

        BaseRealm myBaseRealm = this.proxyState.f();
        BaseRealm otherBaseRealm = aCommentBlock.proxyState.f();
        String path1 = myBaseRealm.getPath();
        String path2 = otherBaseRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (myBaseRealm.u0() != otherBaseRealm.u0()) return false;
        if (!myBaseRealm.sharedRealm.getVersionID().equals(otherBaseRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.g().f().u();
        String otherTableName = aCommentBlock.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().Q() != aCommentBlock.proxyState.g().Q()) return false;

        return true;
    }

    /**
     * Returns null when the object is null or currentDepth is above maxDepth. The cache maps each
     * managed object to its copy and the depth where that copy was made. A repeat at the same or a
     * deeper depth returns the cached copy at once, while a repeat at a shallower depth reuses the
     * copy and fills it again, so it gets the larger subtree.
     */
    public static CommentBlock createDetachedCopy(CommentBlock realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        if (currentDepth <= maxDepth && realmObject != null)
        { CommentBlock unmanagedObject;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new CommentBlock();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth < cachedObject.a) {
                    cachedObject.a = currentDepth;
                    unmanagedObject = (CommentBlock) cachedObject.b;
                } else {
                    return (CommentBlock) cachedObject.b;
                }
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).L().f();
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            // At the depth limit the list is not followed and null is passed instead. For example,
            // with maxDepth 1 a root at depth 0 copies its comments at depth 1, and those copies
            // stop there.
            if (currentDepth == maxDepth) {
                unmanagedObject.attachComments(null);
            } else {
                RealmList<Comment> managedList = realmObject.getComments();
                RealmList<Comment> unmanagedList = new RealmList<Comment>();
                unmanagedObject.attachComments(unmanagedList);
                int nextDepth = currentDepth + 1;
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    Comment item = RealmAnswersObjectProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                    unmanagedList.add(item);
                }
            }
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes newObject's id and items into the row that realmObject already wraps, and returns
     * realmObject itself. Each comment is taken from the cache or passed to
     * RealmAnswersObjectProxy.copyOrUpdate with update set to true. A null list is written as an
     * empty list.
     */
    static CommentBlock update(Realm realm,
            ColumnInfo columnInfo, CommentBlock
            realmObject, CommentBlock newObject, Map<RealmModel,
            RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(CommentBlock.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.idIndex, newObject.realmGet$id());
        RealmList<Comment> cornes = newObject.getComments();
        if (cornes != null) {
            RealmList<Comment> managedCornesList = new RealmList<Comment>();
            for (int i = 0; i < cornes.size(); i++) {
                Comment cartesp = cornes.get(i);
                RealmObjectProxy linkedObject = cache.get(cartesp);
                if (linkedObject != null) {
                    managedCornesList.add((Comment) linkedObject);
                } else {
                    managedCornesList.add(RealmAnswersObjectProxy.copyOrUpdate(realm, (RealmAnswersObjectProxy.ColumnInfo) realm.q0().f(Comment.class), cartesp, true, cache, flags));
                }
            }
            builder.O0(columnInfo.commentsIndex, managedCornesList);
        } else {
            builder.O0(columnInfo.commentsIndex, new RealmList<Comment>());
        }
        builder.S0();
        return realmObject;
    }

    /**
     * A live proxy from another thread is rejected. A live proxy from a realm with the same path
     * is returned unchanged, while one from a different path falls through and is copied. Next, an
     * object already in the cache returns its earlier result.
     */
    @SuppressWarnings(value = {"unchecked", "cast"})
    public static CommentBlock copyOrUpdate(Realm realm, ColumnInfo columnInfo, CommentBlock object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy sharedRealm = (RealmObjectProxy) object;
            if (sharedRealm.L().f() != null) {
                BaseRealm sharedRealm_1 = sharedRealm.L().f();
                if (sharedRealm_1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sharedRealm_1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentBlock)cachedRealmObject;
        }

        CommentBlock realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by id. For -1 (no row) it falls back to copy, and
        // when a row is found that row is wrapped in a new proxy, cached and then updated.
        if (canUpdate) {
            Table table = realm.V0(CommentBlock.class);
            long pkColumnIndex = table.h(columnInfo.idIndex, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CommentBlockRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs in finally, so it is reached even when proxy construction throws.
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
     * Creates a new row that holds only the id, wraps it in a proxy and then fills its comment
     * list. The cache check first returns an existing copy.
     */
    public static CommentBlock copy(Realm realm, ColumnInfo columnInfo, CommentBlock newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (CommentBlock) realmObject;
        }
        Table table = realm.V0(CommentBlock.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.K0(columnInfo.idIndex, newObject.realmGet$id());

        CommentBlockRealmProxy realmObjectCopy = newProxyInstance(realm, builder.R0());
        // Caching before the comments are walked lets a comment that leads back to this object
        // resolve to the new proxy instead of copying it again.
        cache.put(newObject, realmObjectCopy);
        RealmList<Comment> cornes = newObject.getComments();
        if (cornes != null) {
            RealmList<Comment> cornesList = realmObjectCopy.getComments();
            // The new row's list is cleared, then each comment is appended from the cache or from
            // RealmAnswersObjectProxy.copyOrUpdate with the same update flag.
            cornesList.clear();
            for (int i = 0; i < cornes.size(); i++) {
                Comment cartesp = cornes.get(i);
                Comment linkedObject = (Comment) cache.get(cartesp);
                if (linkedObject != null) {
                    cornesList.add(linkedObject);
                } else {
                    cornesList.add(RealmAnswersObjectProxy.copyOrUpdate(realm, (RealmAnswersObjectProxy.ColumnInfo) realm.q0().f(Comment.class), cartesp, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Returns the row index for the object. A live proxy from a realm with the same path gives its
     * own row index. Any other object is matched by id, and a row is created when the search
     * returns -1.
     */
    public static long insertOrUpdate(Realm realm, CommentBlock object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object)) {
            RealmObjectProxy robject =
                    (RealmObjectProxy) object;
            if (robject.L().f() != null &&
                    robject.L().f().getPath().equals(realm.getPath())) {
                return robject.L().g().Q();
            }
        }
        Table table = realm.V0(CommentBlock.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.q0().f(CommentBlock.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before the comments are written, so a comment that links back to this object
        // finds its row index.
        cache.put(object, rowIndex);
        OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
        RealmList<Comment> commentsList = object.getComments();
        // Uses the same two-branch list write as attachComments. Comment rows come from the cache,
        // or else from RealmAnswersObjectProxy.insertOrUpdate, which adds them to the same cache.
        if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
            int objects = commentsList.size();
            for (int i = 0; i < objects; i++) {
                Comment commentsItem = commentsList.get(i);
                Long cacheItemIndexcornes = cache.get(commentsItem);
                if (cacheItemIndexcornes == null) {
                    cacheItemIndexcornes = RealmAnswersObjectProxy.insertOrUpdate(realm, commentsItem, cache);
                }
                commentsOsList.V(i, cacheItemIndexcornes);
            }
        } else {
            commentsOsList.K();
            if (commentsList != null) {
                for (Comment commentsItem : commentsList) {
                    Long cacheItemIndexcornes = cache.get(commentsItem);
                    if (cacheItemIndexcornes == null) {
                        cacheItemIndexcornes = RealmAnswersObjectProxy.insertOrUpdate(realm, commentsItem, cache);
                    }
                    commentsOsList.k(cacheItemIndexcornes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for each object and returns nothing. Objects already in the
     * cache are skipped. A live proxy from a realm with the same path only records its own row
     * index and moves on.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> object_it, Map<RealmModel, Long> cache) {
        Table table = realm.V0(CommentBlock.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.q0().f(CommentBlock.class);
        long pkColumnIndex = columnInfo.idIndex;
        CommentBlock object;
        while (object_it.hasNext()) {
            object = (CommentBlock) object_it.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy &&
                        !RealmObject.isFrozen(object)) {
                    RealmObjectProxy robject =
                            (RealmObjectProxy) object;
                    if (robject.L().f() != null &&
                            robject.L().f().getPath().equals(realm.getPath())) {
                        cache.put(object, robject.L().g().Q());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
                RealmList<Comment> commentsList = object.getComments();
                if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
                    int objectCount = commentsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Comment commentsItem = commentsList.get(i);
                        Long cacheItemIndexcornes = cache.get(commentsItem);
                        if (cacheItemIndexcornes == null) {
                            cacheItemIndexcornes = RealmAnswersObjectProxy.insertOrUpdate(realm, commentsItem, cache);
                        }
                        commentsOsList.V(i, cacheItemIndexcornes);
                    }
                } else {
                    commentsOsList.K();
                    if (commentsList != null) {
                        for (Comment commentsItem : commentsList) {
                            Long cacheItemIndexcornes = cache.get(commentsItem);
                            if (cacheItemIndexcornes == null) {
                                cacheItemIndexcornes = RealmAnswersObjectProxy.insertOrUpdate(realm, commentsItem, cache);
                            }
                            commentsOsList.k(cacheItemIndexcornes);
                        }
                    }
                }

            }
        }
    }

    /**
     * Fills the thread-local context with the realm, the row and the column info of CommentBlock,
     * then constructs the proxy while that context is set. It calls a() afterwards.
     */
    static CommentBlockRealmProxy newProxyInstance(BaseRealm realm,
            io.realm.internal.q row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.d.get();
        objectContext.g(realm, row,
                realm.q0().f(CommentBlock.class),
                false, Collections.<String>emptyList());
        CommentBlockRealmProxy obj = new CommentBlockRealmProxy();
        objectContext.a();
        return obj;
    }
}
