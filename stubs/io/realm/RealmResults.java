// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. Results are live: after any change to the store they run their query again, so an
// object deleted or stored since shows at once; iterating goes over the objects found at its start.
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> items;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> items() {
        RealmStore store = query.realm.store;
        synchronized (store) {
            if (items == null || version != store.version) {
                version = store.version;
                items = query.run();
            }
            return items;
        }
    }

    @Override
    public E get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort order) {
        return new RealmResults<>(query.sorted(fieldName, order));
    }

    public boolean deleteAllFromRealm() {
        RealmStore store = query.realm.store;
        store.checkWrite();
        List<E> all = new ArrayList<>(items());
        for (E object : all) store.remove(object);
        return !all.isEmpty();
    }

    public Realm getRealm() {
        return query.realm;
    }

    /** Emits these results now and again after every commit to the store. */
    public Flowable<RealmResults<E>> asFlowable() {
        return query.realm.store.changes.startWith(0L).map(version -> this);
    }
}
