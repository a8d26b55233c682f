package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class LifecycleTracker implements LifecycleListener {
    private final Set<LifecycleCallbacks> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<LifecycleCallbacks, Boolean>());
    private boolean isStarted;
    private boolean isDestroyed;

    @Override
    public void addListener(LifecycleCallbacks listener) {
        lifecycleListeners.add(listener);
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleCallbacks listener) {
        lifecycleListeners.remove(listener);
    }

    void onDestroy() {
        isDestroyed = true;
        for (LifecycleCallbacks lifecycleListener : Snapshots.copyOf(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    void onStart() {
        isStarted = true;
        for (LifecycleCallbacks lifecycleListener : Snapshots.copyOf(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    void onStop() {
        isStarted = false;
        for (LifecycleCallbacks lifecycleListener : Snapshots.copyOf(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }
}
