package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    private static final com.bumptech.glide.load.engine.LoadPath<?, ?, ?> EMPTY_ENGINE;
    private final SimpleMap<CacheKeyPair, com.bumptech.glide.load.engine.LoadPath<?, ?, ?>> cache =
            new SimpleMap<>();
    private final AtomicReference<CacheKeyPair>
            reusableKey = new AtomicReference<>();

    static {
        EMPTY_ENGINE = new com.bumptech.glide.load.engine.LoadPath(Object.class, Object.class, Object.class,
                Collections.singletonList(
                        new com.bumptech.glide.load.engine.DecodePath<>(Object.class, Object.class,
                                Object.class, Collections.emptyList(),
                                new ResourceTranscoder<>(), null)), null);
    }

    private CacheKeyPair getKey(Class<?> dataClass, Class<?> resourceClass,
                                Class<?> transcodeClass) {
        CacheKeyPair key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new CacheKeyPair();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> com.bumptech.glide.load.engine.LoadPath<Data, TResource,
            Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass,
                                                Class<Transcode> transcodeClass) {
        CacheKeyPair key = getKey(dataClass, resourceClass, transcodeClass);
        com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public boolean isEmptyEngine(com.bumptech.glide.load.engine.LoadPath<?, ?, ?> result) {
        return EMPTY_ENGINE.equals(result);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    com.bumptech.glide.load.engine.LoadPath<?, ?, ?> result) {
        synchronized (cache) {
            cache.put(new CacheKeyPair(dataClass, resourceClass, transcodeClass),
                    result == null ? EMPTY_ENGINE : result);
        }
    }
}
