/*
 * Maps the Comment model onto a Realm table named RealmAnswersObject. It declares the table's
 * expected schema, resolves the column indices, and reads and writes each field of a managed
 * object straight from its Row. Static helpers move data between Comment objects and the table:
 * insert and insertList write rows matched by id, copy and copyOrUpdate create or refresh managed
 * proxies, and createDetachedCopy builds unmanaged copies up to a depth limit. Each helper that
 * follows the three object links (links, user and parentAnswersObject) fills a caller-supplied
 * identity cache before following them, so shared or cyclic references end up as one row or one
 * copy. A proxy gets its columnInfo and proxyState in t() from the thread's
 * BaseRealm.objectContext, so instances are created between objectContext.g(...) and
 * objectContext.a().
 */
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
import ru.fenroria.news.lib.comments.data.storage.Comment;
import ru.fenroria.news.lib.comments.data.storage.Links;
import ru.fenroria.news.lib.comments.data.storage.User;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends Comment so a managed object can be used wherever a Comment is expected; every overridden
 * accessor works on the backing Row through proxyState and never calls into Comment's own
 * implementation.
 */
public class RealmAnswersObjectProxy extends Comment
    implements RealmObjectProxy, RealmAnswersObjectRealmInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in t() and read by every accessor to find the column for each property.
     */
    private AnswersColumnInfo columnInfo;
    /**
     * Set in t() from the thread's object context; L() exposes it, and the static helpers reach
     * the owning BaseRealm through f() and the backing Row through g().
     */
    private ProxyState<Comment> proxyState;

    /**
     * Holds one column index per property of RealmAnswersObject, shared by the accessors and the
     * static helpers.
     */
    static final class AnswersColumnInfo extends ColumnInfo {
        /**
         * Each index is filled in the constructor from a(...) by property name and is not derived
         * from the order of these declarations.
         */
        long idIndex;
        long dateIndex;
        long directParentIdIndex;
        long inTopIndex;
        long linksIndex;
        long parentIdIndex;
        long parentPositionIndex;
        long textIndex;
        long userIndex;
        long votesMinusIndex;
        long votesPlusIndex;
        long parentAnswersObjectIndex;
        long recordIdIndex;

        /**
         * Looks up the RealmAnswersObject entry of the schema and stores, for each of the 13
         * properties, the index that a(...) returns for that name. super(13) matches the number of
         * assignments here and the number of properties declared in
         * createExpectedObjectSchemaInfo, so a new property has to be added in all three places.
         */
        AnswersColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmAnswersObject");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.dateIndex = a("date", "date", objectSchemaInfo);
            this.directParentIdIndex = a("directParentId", "directParentId", objectSchemaInfo);
            this.inTopIndex = a("inTop", "inTop", objectSchemaInfo);
            this.linksIndex = a("links", "links", objectSchemaInfo);
            this.parentIdIndex = a("parentId", "parentId", objectSchemaInfo);
            this.parentPositionIndex = a("parentPosition", "parentPosition", objectSchemaInfo);
            this.textIndex = a("text", "text", objectSchemaInfo);
            this.userIndex = a("user", "user", objectSchemaInfo);
            this.votesMinusIndex = a("votesMinus", "votesMinus", objectSchemaInfo);
            this.votesPlusIndex = a("votesPlus", "votesPlus", objectSchemaInfo);
            this.parentAnswersObjectIndex = a("parentAnswersObject", "parentAnswersObject", objectSchemaInfo);
            this.recordIdIndex = a("recordId", "recordId", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnswersColumnInfo src = (AnswersColumnInfo) rawSrc;
            final AnswersColumnInfo dst = (AnswersColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.dateIndex = src.dateIndex;
            dst.directParentIdIndex = src.directParentIdIndex;
            dst.inTopIndex = src.inTopIndex;
            dst.linksIndex = src.linksIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.parentPositionIndex = src.parentPositionIndex;
            dst.textIndex = src.textIndex;
            dst.userIndex = src.userIndex;
            dst.votesMinusIndex = src.votesMinusIndex;
            dst.votesPlusIndex = src.votesPlusIndex;
            dst.parentAnswersObjectIndex = src.parentAnswersObjectIndex;
            dst.recordIdIndex = src.recordIdIndex;
        }
    }

    /**
     * Within this class, instances are created only by newProxyInstance and copyOrUpdate, and each
     * of them does so after objectContext.g(...) and before objectContext.a().
     */
    RealmAnswersObjectProxy() {
        proxyState.p();
    }

    public static Comment createDetachedCopy(Comment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts link hops from the first call. With maxDepth 1, the root (depth 0) and its
        // links, user and parent answer (depth 1) are copied, but the parent answer's own links at
        // depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so a comment reached twice, including through
        // a loop of parent answers, yields a single unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Comment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Comment();
            // Registered before any link is followed, so a parent chain that loops back here finds
            // this same, partly filled object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Comment) cachedObject.object;
            }
            // Reached only when this object was first copied at a deeper level, e.g. at depth 2
            // and now at depth 1. The same instance is filled again below with minDepth lowered,
            // so its links now get copied one level further than before.
            unmanagedObject = (Comment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).L().f();
        // Scalar fields are copied as they are; each link is copied one level deeper by the
        // createDetachedCopy of the matching proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.setDirectParentId(realmObject.getDirectParentId());
        unmanagedObject.realmSet$inTop(realmObject.realmGet$inTop());
        // Deep copy of links
        unmanagedObject.realmSet$links(RealmLinksObjectProxy.createDetachedCopy(realmObject.realmGet$links(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
        unmanagedObject.realmSet$parentPosition(realmObject.realmGet$parentPosition());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        // Deep copy of user
        unmanagedObject.setUser(RealmUserProxy.createDetachedCopy(realmObject.getUser(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.realmSet$votesMinus(realmObject.realmGet$votesMinus());
        unmanagedObject.realmSet$votesPlus(realmObject.realmGet$votesPlus());
        // The parent answer recurses into this same method, so the depth cap in the first check is
        // what ends a long chain of parent answers.
        unmanagedObject.setParentAnswer(createDetachedCopy(realmObject.getParentAnswer(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.realmSet$recordId(realmObject.realmGet$recordId());
        return unmanagedObject;
    }

    /**
     * Declares the 13 properties of RealmAnswersObject in the same order in which the column info
     * resolves them. Scalar properties go through b(...), and the three object links go through
     * a(...), each naming its target class. The last flag is true only for id, votesMinus and
     * votesPlus, the three properties whose accessors use primitive types. id is also the only
     * property whose first flag is true, and it is the column the insert and update paths search
     * by.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RealmAnswersObject", false, 13, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "date", RealmFieldType.STRING, false, false, false);
        builder.b("", "directParentId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "inTop", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("", "links", RealmFieldType.OBJECT, "RealmLinksObject");
        builder.b("", "parentId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "parentPosition", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.a("", "user", RealmFieldType.OBJECT, "RealmUser");
        builder.b("", "votesMinus", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "votesPlus", RealmFieldType.INTEGER, false, false, true);
        // parentAnswersObject targets RealmAnswersObject itself, which is why the copy and insert
        // paths recurse into this class and depend on the cache to stop.
        builder.a("", "parentAnswersObject", RealmFieldType.OBJECT, "RealmAnswersObject");
        builder.b("", "recordId", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one Comment and everything it links to into realm and returns the row's Q() value.
     * The cache maps each written model to its row, so a shared object is written once.
     */
    public static long insert(Realm realm, Comment object, Map<RealmModel, Long> cache) {
        // A live, non-frozen proxy whose realm has the same path already has a row here, so that
        // row's Q() value is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).L().f() != null && ((RealmObjectProxy) object).L().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).L().g().Q();
        }
        Table table = realm.V0(Comment.class);
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.q0().f(Comment.class);
        // Rows are matched by id. An existing row with that id is overwritten field by field;
        // otherwise a new row is created with that id. Inserting the same id twice therefore
        // updates the row rather than adding a second one.
        long primaryKeyValue = (long) object.realmGet$id();
        long rowIndex = -1L;
        if (Long.valueOf(primaryKeyValue) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, object.realmGet$id());
        }
        // Cached before any link is followed, so a parent answer that leads back to this object
        // finds this row instead of being inserted again.
        cache.put(object, rowIndex);
        // Each nullable column is set to null when the model value is null, which clears any value
        // left from an earlier insert of the same id.
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Number realmGet$directParentId = object.getDirectParentId();
        if (realmGet$directParentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.directParentIdIndex, rowIndex, realmGet$directParentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directParentIdIndex, rowIndex, false);
        }
        Boolean realmGet$inTop = object.realmGet$inTop();
        if (realmGet$inTop != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inTopIndex, rowIndex, realmGet$inTop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inTopIndex, rowIndex, false);
        }
        // A linked Links object reuses its cached row or is written by
        // RealmLinksObjectProxy.insertRow, and the link column is cleared when there is no Links
        // object.
        Links linksObj = object.realmGet$links();
        if (linksObj != null) {
            Long cacheLinks = cache.get(linksObj);
            if (cacheLinks == null) {
                cacheLinks = RealmLinksObjectProxy.insertRow(realm, linksObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.linksIndex, rowIndex, cacheLinks, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.linksIndex, rowIndex);
        }
        Number realmGet$parentId = object.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
        }
        Number realmGet$parentPosition = object.realmGet$parentPosition();
        if (realmGet$parentPosition != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentPositionIndex, rowIndex, realmGet$parentPosition.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentPositionIndex, rowIndex, false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        // User links follow the same rule, but uncached users are written through
        // RealmUserProxy.insert.
        User userObj = object.getUser();
        if (userObj != null) {
            Long cacheUser = cache.get(userObj);
            if (cacheUser == null) {
                cacheUser = RealmUserProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        // The vote counts are primitive ints, so they are always written and never set to null.
        Table.nativeSetLong(tableNativePtr, columnInfo.votesMinusIndex, rowIndex, object.realmGet$votesMinus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.votesPlusIndex, rowIndex, object.realmGet$votesPlus(), false);
        Comment parentAnswerObj = object.getParentAnswer();
        if (parentAnswerObj != null) {
            Long cacheParentAnswer = cache.get(parentAnswerObj);
            if (cacheParentAnswer == null) {
                // Recursion for the parent answer; the cache entry made above is what stops a
                // cycle.
                cacheParentAnswer = RealmAnswersObjectProxy.insert(realm, parentAnswerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentAnswersObjectIndex, rowIndex, cacheParentAnswer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentAnswersObjectIndex, rowIndex);
        }
        Number realmGet$recordId = object.realmGet$recordId();
        if (realmGet$recordId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$recordId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table and column info once for the whole iterator and
     * returns nothing, so callers read row values back from the cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Comment.class);
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.q0().f(Comment.class);
        long primaryKeyValue = 0;
        Comment object = null;
        while (objects.hasNext()) {
            object = (Comment) objects.next();
            // Objects already in the cache, including ones written as a link of an earlier
            // element, are skipped so they are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).L().f() != null && ((RealmObjectProxy) object).L().f().getPath().equals(realm.getPath())) {
                // A proxy from the same realm path is only recorded with its existing row and is
                // never rewritten.
                cache.put(object, ((RealmObjectProxy) object).L().g().Q());
                continue;
            }
            // From here each element goes through the same id lookup, null handling and link rules
            // as insert.
            primaryKeyValue = (long) object.realmGet$id();
            long rowIndex = -1L;
            if (Long.valueOf(primaryKeyValue) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            Number realmGet$directParentId = object.getDirectParentId();
            if (realmGet$directParentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.directParentIdIndex, rowIndex, realmGet$directParentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directParentIdIndex, rowIndex, false);
            }
            Boolean realmGet$inTop = object.realmGet$inTop();
            if (realmGet$inTop != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inTopIndex, rowIndex, realmGet$inTop, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inTopIndex, rowIndex, false);
            }
            Links linksObj = object.realmGet$links();
            if (linksObj != null) {
                Long cacheLinks = cache.get(linksObj);
                if (cacheLinks == null) {
                    cacheLinks = RealmLinksObjectProxy.insertRow(realm, linksObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.linksIndex, rowIndex, cacheLinks, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.linksIndex, rowIndex);
            }
            Number realmGet$parentId = object.realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
            }
            Number realmGet$parentPosition = object.realmGet$parentPosition();
            if (realmGet$parentPosition != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentPositionIndex, rowIndex, realmGet$parentPosition.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentPositionIndex, rowIndex, false);
            }
            String realmGet$text = object.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
            }
            User userObj = object.getUser();
            if (userObj != null) {
                Long cacheUser = cache.get(userObj);
                if (cacheUser == null) {
                    cacheUser = RealmUserProxy.insert(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheUser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.votesMinusIndex, rowIndex, object.realmGet$votesMinus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.votesPlusIndex, rowIndex, object.realmGet$votesPlus(), false);
            Comment parentAnswerObj = object.getParentAnswer();
            if (parentAnswerObj != null) {
                Long cacheParentAnswer = cache.get(parentAnswerObj);
                if (cacheParentAnswer == null) {
                    cacheParentAnswer = RealmAnswersObjectProxy.insert(realm, parentAnswerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.parentAnswersObjectIndex, rowIndex, cacheParentAnswer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.parentAnswersObjectIndex, rowIndex);
            }
            Number realmGet$recordId = object.realmGet$recordId();
            if (realmGet$recordId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$recordId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread's context is loaded with the realm, the row
     * and this class's column info before construction and released by a() right after, so t()
     * reads them from that context.
     */
    static RealmAnswersObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.q0().f(Comment.class), false, Collections.<String>emptyList());
        RealmAnswersObjectProxy obj = new RealmAnswersObjectProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row that copyOrUpdate found for newObject's id with every field of newObject,
     * nulls included, and returns realmObject, the proxy made for that row. Unlike copy, all 13
     * columns, links included, go into one OsObjectBuilder and are written together by S0().
     */
    static Comment updateDetached(Realm realm, AnswersColumnInfo columninfo, Comment realmObject, Comment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> importFlags) {
        Table table = realm.V0(Comment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);

        // copy pairs each column with the same builder setter used here (K0, J0, P0 or F0), so a
        // change to one list belongs in the other.
        builder.K0(columninfo.idIndex, newObject.realmGet$id());
        builder.P0(columninfo.dateIndex, newObject.realmGet$date());
        builder.K0(columninfo.directParentIdIndex, newObject.getDirectParentId());
        builder.F0(columninfo.inTopIndex, newObject.realmGet$inTop());

        Links linksObj = newObject.realmGet$links();
        // A missing link clears the column through M0, and a cached managed object is used
        // directly. Otherwise the Links object is copied or updated first, always with update true
        // here, whatever flag the top-level call had.
        if (linksObj == null) {
            builder.M0(columninfo.linksIndex);
        } else {
            Links cachelinks = (Links) cache.get(linksObj);
            if (cachelinks != null) {
                builder.N0(columninfo.linksIndex, cachelinks);
            } else {
                builder.N0(columninfo.linksIndex, RealmLinksObjectProxy.copyOrUpdate(realm, (RealmLinksObjectProxy.LinksColumnInfo) realm.q0().f(Links.class), linksObj, true, cache, importFlags));
            }
        }

        builder.K0(columninfo.parentIdIndex, newObject.realmGet$parentId());
        builder.J0(columninfo.parentPositionIndex, newObject.realmGet$parentPosition());
        builder.P0(columninfo.textIndex, newObject.realmGet$text());

        // User links are resolved the same way, through RealmUserProxy.copyOrUpdate.
        User userObj = newObject.getUser();
        if (userObj == null) {
            builder.M0(columninfo.userIndex);
        } else {
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                builder.N0(columninfo.userIndex, cacheuser);
            } else {
                builder.N0(columninfo.userIndex, RealmUserProxy.copyOrUpdate(realm, (RealmUserProxy.UserColumnInfo) realm.q0().f(User.class), userObj, true, cache, importFlags));
            }
        }

        builder.J0(columninfo.votesMinusIndex, newObject.realmGet$votesMinus());
        builder.J0(columninfo.votesPlusIndex, newObject.realmGet$votesPlus());

        // The parent answer goes back through copyOrUpdate. Since copyOrUpdate cached realmObject
        // before calling here, a parent chain that returns to newObject gets that proxy instead of
        // recursing.
        Comment parentAnswersObjectObj = newObject.getParentAnswer();
        if (parentAnswersObjectObj == null) {
            builder.M0(columninfo.parentAnswersObjectIndex);
        } else {
            Comment cacheparentAnswersObject = (Comment) cache.get(parentAnswersObjectObj);
            if (cacheparentAnswersObject != null) {
                builder.N0(columninfo.parentAnswersObjectIndex, cacheparentAnswersObject);
            } else {
                builder.N0(columninfo.parentAnswersObjectIndex, RealmAnswersObjectProxy.copyOrUpdate(realm, (RealmAnswersObjectProxy.AnswersColumnInfo) realm.q0().f(Comment.class), parentAnswersObjectObj, true, cache, importFlags));
            }
        }

        builder.K0(columninfo.recordIdIndex, newObject.realmGet$recordId());

        // S0() runs only after all link targets above have been resolved, so each managed object
        // passed to N0 exists before this row's columns are written.
        builder.S0();
        return realmObject;
    }

    /**
     * Creates a new row from newObject's scalar fields, wraps it in a proxy, and then sets the
     * three links through that proxy's setters. A cached result for newObject is returned as it
     * is.
     */
    public static Comment copy(Realm realm, AnswersColumnInfo columnInfo, Comment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        }

        Table table = realm.V0(Comment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the ten scalar columns go into the builder; the links are set later through the new
        // proxy, once its row exists.
        builder.K0(columnInfo.idIndex, newObject.realmGet$id());
        builder.P0(columnInfo.dateIndex, newObject.realmGet$date());
        builder.K0(columnInfo.directParentIdIndex, newObject.getDirectParentId());
        builder.F0(columnInfo.inTopIndex, newObject.realmGet$inTop());
        builder.K0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.J0(columnInfo.parentPositionIndex, newObject.realmGet$parentPosition());
        builder.P0(columnInfo.textIndex, newObject.realmGet$text());
        builder.J0(columnInfo.votesMinusIndex, newObject.realmGet$votesMinus());
        builder.J0(columnInfo.votesPlusIndex, newObject.realmGet$votesPlus());
        builder.K0(columnInfo.recordIdIndex, newObject.realmGet$recordId());

        // R0() yields the Row that newProxyInstance wraps.
        RealmAnswersObjectProxy row = newProxyInstance(realm, builder.R0());
        // Cached before the links are resolved, so a parent answer that points back to newObject
        // links to this new row rather than creating a second one.
        cache.put(newObject, row);

        Links linksObj = newObject.realmGet$links();
        if (linksObj == null) {
            row.realmSet$links(null);
        } else {
            Links cachelinks = (Links) cache.get(linksObj);
            if (cachelinks != null) {
                row.realmSet$links(cachelinks);
            } else {
                // Uncached links are copied with the caller's update flag, so update behaviour
                // reaches the whole linked graph.
                row.realmSet$links(RealmLinksObjectProxy.copyOrUpdate(realm, (RealmLinksObjectProxy.LinksColumnInfo) realm.q0().f(Links.class), linksObj, update, cache, flags));
            }
        }

        User userObj = newObject.getUser();
        if (userObj == null) {
            row.setUser(null);
        } else {
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                row.setUser(cacheuser);
            } else {
                row.setUser(RealmUserProxy.copyOrUpdate(realm, (RealmUserProxy.UserColumnInfo) realm.q0().f(User.class), userObj, update, cache, flags));
            }
        }

        Comment parentAnswersObjectObj = newObject.getParentAnswer();
        if (parentAnswersObjectObj == null) {
            row.setParentAnswer(null);
        } else {
            Comment cacheparentAnswersObject = (Comment) cache.get(parentAnswersObjectObj);
            if (cacheparentAnswersObject != null) {
                row.setParentAnswer(cacheparentAnswersObject);
            } else {
                // Recursion for the parent answer, ended by the cache entry made above.
                row.setParentAnswer(RealmAnswersObjectProxy.copyOrUpdate(realm, (RealmAnswersObjectProxy.AnswersColumnInfo) realm.q0().f(Comment.class), parentAnswersObjectObj, update, cache, flags));
            }
        }
        return row;
    }

    /**
     * Turns any Comment into a managed object of realm. It returns the object unchanged when it
     * already lives in this realm and reuses cached results. It updates the row with the same id
     * when update is true and such a row exists; otherwise it copies.
     */
    public static Comment copyOrUpdate(Realm realm, AnswersColumnInfo columnInfo, Comment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).L().f();
            if (otherRealm != null) {
                // Checked before the path comparison, so an object from another thread is rejected
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object managed by a realm at a different path falls through and is copied as
                // if it were unmanaged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        }

        RealmAnswersObjectProxy realmObject = null;
        // canUpdate becomes false when no row has the id, so update true with a new id still
        // creates the row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(Comment.class);
            long pkColumnIndex = columnInfo.idIndex;
            // table.h gives -1 when no row has this id, which the next check relies on.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built inside try so that objectContext.a() runs even if
                // construction throws, leaving the thread's context released for the next proxy.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmAnswersObjectProxy();
                    // Cached before updateDetached follows the links, so a cycle back to object
                    // resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? updateDetached(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AnswersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnswersColumnInfo(schemaInfo);
    }

    /**
     * Returns proxyState, which the static helpers use to reach the owning realm and row of any
     * proxy.
     */
    @Override
    public ProxyState<?> L() {
        return proxyState;
    }

    // Keep a reference of the current Realm.
    @Override
    public void t() {
        // Only the first call has an effect; later calls return at once, so the state set here is
        // never replaced.
        if (proxyState != null) {
            return;
        }
        // Column info and the proxy state values come from the thread-local context that
        // newProxyInstance and copyOrUpdate fill with objectContext.g(...).
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnswersColumnInfo) context.c();
        this.proxyState = new ProxyState<Comment>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Each getter makes the proxyState.f().f() call and then reads the current Row, so no value is
     * kept in the proxy between calls.
     */
    @Override
    public String realmGet$date() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().I(columnInfo.dateIndex);
    }

    /**
     * Setters have two paths. When proxyState.i() holds, the value is written through the row's
     * table with a final true argument, and the call is dropped without error unless
     * proxyState.d() also holds. Otherwise the value goes to the Row directly, with null sent to
     * C(...).
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.dateIndex, row.Q(), true);
                return;
            }
            row.f().Q(columnInfo.dateIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.dateIndex);
            return;
        }
        proxyState.g().c(columnInfo.dateIndex, value);
    }

    /**
     * The primary key column is never null, so it is read as a primitive long without a u(...)
     * check.
     */
    @Override
    public long realmGet$id() {
        proxyState.f().f();
        return (long) proxyState.g().m(columnInfo.idIndex);
    }

    /**
     * id is fixed once the row exists. Outside the proxyState.i() path every call throws, even one
     * passing the current value, while inside that path the call is ignored.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable columns check u(...) first and return null, so the Boolean cast is reached only
     * when u(...) is false.
     */
    @Override
    public Boolean realmGet$inTop() {
        proxyState.f().f();
        if (proxyState.g().u(columnInfo.inTopIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.g().l(columnInfo.inTopIndex);
    }

    @Override
    public void realmSet$inTop(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.inTopIndex, row.Q(), true);
                return;
            }
            row.f().K(columnInfo.inTopIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.inTopIndex);
            return;
        }
        proxyState.g().g(columnInfo.inTopIndex, value);
    }

    /**
     * Returns null when B(...) is true for the link column; otherwise it asks the realm for the
     * Links object at the row value G(...) gives.
     */
    @Override
    public Links realmGet$links() {
        proxyState.f().f();
        if (proxyState.g().B(columnInfo.linksIndex)) {
            return null;
        }
        return proxyState.f().e0(Links.class, proxyState.g().G(columnInfo.linksIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the proxyState.i() path the call is ignored when d() is false or when proxyState.e()
     * contains "links". An unmanaged value is first passed through realm.F0, and the result is
     * cast to RealmObjectProxy to get its row. The direct path uses value as given, so there value
     * has to be a RealmObjectProxy or the cast fails.
     */
    @Override
    public void realmSet$links(Links value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("links")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.F0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.v(columnInfo.linksIndex);
                return;
            }
            proxyState.c(value);
            row.f().N(columnInfo.linksIndex, row.Q(), ((RealmObjectProxy) value).L().g().Q(), true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().v(columnInfo.linksIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().n(columnInfo.linksIndex, ((RealmObjectProxy) value).L().g().Q());
    }

    /**
     * Same null rule as inTop: null when u(...) reports it, otherwise the stored long.
     */
    @Override
    public Long realmGet$parentId() {
        proxyState.f().f();
        if (proxyState.g().u(columnInfo.parentIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().m(columnInfo.parentIdIndex);
    }

    @Override
    public void realmSet$parentId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.parentIdIndex, row.Q(), true);
                return;
            }
            row.f().O(columnInfo.parentIdIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.parentIdIndex);
            return;
        }
        proxyState.g().p(columnInfo.parentIdIndex, value);
    }

    /**
     * Returned as Integer, so the cast keeps only the low 32 bits; a stored 4294967297 would read
     * back as 1.
     */
    @Override
    public Integer realmGet$parentPosition() {
        proxyState.f().f();
        if (proxyState.g().u(columnInfo.parentPositionIndex)) {
            return null;
        }
        return (int) proxyState.g().m(columnInfo.parentPositionIndex);
    }

    /**
     * Written from value.intValue(), so any Integer fits the column without narrowing on the way
     * in.
     */
    @Override
    public void realmSet$parentPosition(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.parentPositionIndex, row.Q(), true);
                return;
            }
            row.f().O(columnInfo.parentPositionIndex, row.Q(), value.intValue(), true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.parentPositionIndex);
            return;
        }
        proxyState.g().p(columnInfo.parentPositionIndex, value.intValue());
    }

    /**
     * Same read pattern as date.
     */
    @Override
    public String realmGet$text() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().I(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.textIndex, row.Q(), true);
                return;
            }
            row.f().Q(columnInfo.textIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.textIndex);
            return;
        }
        proxyState.g().c(columnInfo.textIndex, value);
    }

    /**
     * Same link read as realmGet$links, for the user column.
     */
    @Override
    public User getUser() {
        proxyState.f().f();
        if (proxyState.g().B(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.f().e0(User.class, proxyState.g().G(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same ignore rules and F0 conversion as realmSet$links, keyed on the name "user".
     */
    @Override
    public void setUser(User value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("user")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.F0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.v(columnInfo.userIndex);
                return;
            }
            proxyState.c(value);
            row.f().N(columnInfo.userIndex, row.Q(), ((RealmObjectProxy) value).L().g().Q(), true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().v(columnInfo.userIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().n(columnInfo.userIndex, ((RealmObjectProxy) value).L().g().Q());
    }

    /**
     * Primitive int: there is no null check, and the value read is narrowed to int by the cast.
     */
    @Override
    public int realmGet$votesMinus() {
        proxyState.f().f();
        return (int) proxyState.g().m(columnInfo.votesMinusIndex);
    }

    /**
     * No null branch exists because the argument is a primitive int.
     */
    @Override
    public void realmSet$votesMinus(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.votesMinusIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().p(columnInfo.votesMinusIndex, value);
    }

    /**
     * Same narrowing read as votesMinus.
     */
    @Override
    public int realmGet$votesPlus() {
        proxyState.f().f();
        return (int) proxyState.g().m(columnInfo.votesPlusIndex);
    }

    /**
     * Same write paths as realmSet$votesMinus.
     */
    @Override
    public void realmSet$votesPlus(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.f().O(columnInfo.votesPlusIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().p(columnInfo.votesPlusIndex, value);
    }

    /**
     * Returns the linked row from this same table, or null when B(...) reports an empty link.
     */
    @Override
    public Comment getParentAnswer() {
        proxyState.f().f();
        if (proxyState.g().B(columnInfo.parentAnswersObjectIndex)) {
            return null;
        }
        return proxyState.f().e0(Comment.class, proxyState.g().G(columnInfo.parentAnswersObjectIndex), false, Collections.<String>emptyList());
    }

    /**
     * Unmanaged values go through realm.H0 rather than the F0 used by the links and user setters;
     * the other ignore rules are the same, keyed on "parentAnswersObject".
     */
    @Override
    public void setParentAnswer(Comment value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("parentAnswersObject")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.v(columnInfo.parentAnswersObjectIndex);
                return;
            }
            proxyState.c(value);
            row.f().N(columnInfo.parentAnswersObjectIndex, row.Q(), ((RealmObjectProxy) value).L().g().Q(), true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().v(columnInfo.parentAnswersObjectIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().n(columnInfo.parentAnswersObjectIndex, ((RealmObjectProxy) value).L().g().Q());
    }

    /**
     * Reads the directParentId column with the same null rule as parentId.
     */
    @Override
    public Long getDirectParentId() {
        proxyState.f().f();
        if (proxyState.g().u(columnInfo.directParentIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().m(columnInfo.directParentIdIndex);
    }

    /**
     * Same two write paths as the other nullable long setters, with null cleared through P(...) or
     * C(...).
     */
    @Override
    public void setDirectParentId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.directParentIdIndex, row.Q(), true);
                return;
            }
            row.f().O(columnInfo.directParentIdIndex, row.Q(), value.longValue(), true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.directParentIdIndex);
            return;
        }
        proxyState.g().p(columnInfo.directParentIdIndex, value);
    }

    /**
     * Reads recordId with the same null rule as parentId.
     */
    @Override
    public Long realmGet$recordId() {
        proxyState.f().f();
        if (proxyState.g().u(columnInfo.recordIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().m(columnInfo.recordIdIndex);
    }

    /**
     * Same write paths as realmSet$parentId, for the recordId column.
     */
    @Override
    public void realmSet$recordId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.f().P(columnInfo.recordIdIndex, row.Q(), true);
                return;
            }
            row.f().O(columnInfo.recordIdIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().C(columnInfo.recordIdIndex);
            return;
        }
        proxyState.g().p(columnInfo.recordIdIndex, value);
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false, "Invalid object" is returned before any getter is
        // called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAnswersObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directParentId:");
        stringBuilder.append(getDirectParentId() != null ? getDirectParentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inTop:");
        stringBuilder.append(realmGet$inTop() != null ? realmGet$inTop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        // Linked objects print only their class name, which keeps the output short and stops a
        // parent answer that links back from recursing without end.
        stringBuilder.append(realmGet$links() != null ? "RealmLinksObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentPosition:");
        stringBuilder.append(realmGet$parentPosition() != null ? realmGet$parentPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesMinus:");
        stringBuilder.append(realmGet$votesMinus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesPlus:");
        stringBuilder.append(realmGet$votesPlus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentAnswersObject:");
        stringBuilder.append(getParentAnswer() != null ? "RealmAnswersObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordId:");
        stringBuilder.append(realmGet$recordId() != null ? realmGet$recordId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, the table name and the row's Q() value, all of which equals also
     * compares, so objects that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().f().u();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XOR of its two halves: 0x100000002 gives 2 ^ 1 =
        // 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RealmAnswersObjectProxy.class != o.getClass()) return false;
        RealmAnswersObjectProxy aRealmAnswersObject = (RealmAnswersObjectProxy)o;
        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aRealmAnswersObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.u0() != otherRealm.u0()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.g().f().u();
        String otherTableName = aRealmAnswersObject.proxyState.g().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().Q() != aRealmAnswersObject.proxyState.g().Q()) return false;
        return true;
    }

}
