/*
 * Thread-safe cache of LoadPath objects keyed by the data, resource and transcode classes
 * together. A null result is stored as the EMPTY_ENGINE sentinel, so a known miss can be told
 * apart from a triple never seen, for which get returns null.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    private static final com.bumptech.glide.load.engine.LoadPath<?, ?, ?> EMPTY_ENGINE;
    private final ArrayMap<MultiClassKey, com.bumptech.glide.load.engine.LoadPath<?, ?, ?>> cache =
            new ArrayMap<>();
    private final AtomicReference<MultiClassKey>
            reusableKey = new AtomicReference<>();

    static {
        EMPTY_ENGINE = new com.bumptech.glide.load.engine.LoadPath(Object.class, Object.class, Object.class,
                Collections.singletonList(
                        new com.bumptech.glide.load.engine.DecodePath<>(Object.class, Object.class,
                                Object.class, Collections.emptyList(),
                                new UnitTranscoder<>(), null)), null);
    }

    private MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass,
                                Class<?> transcodeClass) {
        // getAndSet(null) takes the single spare key out of the slot, so two threads never rewrite
        // the same key. A thread that finds the slot empty allocates its own key.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> com.bumptech.glide.load.engine.LoadPath<Data, TResource,
            Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass,
                                                Class<Transcode> transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back to the slot only after the lookup, so the next caller can reuse it and
        // skip an allocation.
        reusableKey.set(key);
        return result;
    }

    public boolean isEmptyEngine(com.bumptech.glide.load.engine.LoadPath<?, ?, ?> result) {
        return EMPTY_ENGINE.equals(result);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    com.bumptech.glide.load.engine.LoadPath<?, ?, ?> result) {
        synchronized (cache) {
            // A fresh key is needed here because the borrowed key is rewritten by later lookups
            // and would corrupt this map entry.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    result == null ? EMPTY_ENGINE : result);
        }
    }
}
