/*
 * Declares no members; z1 uses it as the key type of its object caches.
 */
package io.realm;

public interface z0 {
}
