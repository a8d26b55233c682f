// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. Migrations pass these when they add a field; in memory they change nothing.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
