// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. A list is plain until the object holding it is stored; from then on objects added
// to it are stored too, and objects deleted from the store drop out of it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The store of the object holding this list, or null while that object is not stored. */
    RealmStore store;
    private List<E> live;
    private long version;

    public RealmList() {
    }

    /** The elements that are still stored (all of them while the list is plain). */
    private List<E> live() {
        if (store == null) return items;
        synchronized (store) {
            if (live == null || version != store.version) {
                version = store.version;
                live = new ArrayList<>();
                for (E element : items) {
                    if (!(element instanceof RealmModel) || store.contains(element)) live.add(element);
                }
            }
            return live;
        }
    }

    /** Before a change: drops the deleted elements, so that indexes match what readers see. */
    private void purge() {
        if (store == null) return;
        List<E> kept = new ArrayList<>(live());
        items.clear();
        items.addAll(kept);
        live = null;
    }

    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        if (store == null || !(element instanceof RealmModel) || store.contains(element)) return element;
        store.checkWrite();
        return (E) store.copy(element, RealmStore.primaryKey(element.getClass()) != null, new IdentityHashMap<>());
    }

    @Override
    public E get(int index) {
        return live().get(index);
    }

    @Override
    public int size() {
        return live().size();
    }

    @Override
    public Iterator<E> iterator() {
        return store == null ? super.iterator() : new ArrayList<>(live()).iterator();
    }

    @Override
    public E set(int index, E element) {
        purge();
        return items.set(index, adopt(element));
    }

    @Override
    public void add(int index, E element) {
        purge();
        items.add(index, adopt(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        purge();
        modCount++;
        return items.remove(index);
    }

    /** Deletes the listed objects from their store; they leave the list with that. */
    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(live());
        for (E element : all) {
            RealmStore owner = RealmStore.ownerOf(element);
            if (owner != null) {
                owner.checkWrite();
                owner.remove(element);
            }
        }
        if (store == null) items.clear();
        return !all.isEmpty();
    }
}
