/*
 * Stores Request objects that are later read or removed by a String id.
 */
package unnamed;

public interface RequestStore {
    void put(Request request);
    Request get(String id);
    void remove(String id);
}
