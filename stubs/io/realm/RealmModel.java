// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. A class whose objects can be stored, when it does not extend RealmObject.
package io.realm;

public interface RealmModel {
}
