// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
