package unnamed;

/**
 * Tells whether the device has a network connection. Callers use isOnline (also as the Kotlin
 * property), isNetworkAvailable or isConnected: one question under three names.
 */
public interface NetworkManager {
    boolean isOnline();

    default boolean isNetworkAvailable() {
        return isOnline();
    }

    default boolean isConnected() {
        return isOnline();
    }
}
