// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. The base of the stored entity classes.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this object from its store. An object that no store holds (never stored, or deleted
     * already, as a link to a deleted object reads in Realm as null) is left as it is.
     */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.ownerOf(this);
        if (store == null) return;
        store.checkWrite();
        store.remove(this);
    }
}
