/*
 * Builds a new PlayerConfig on every get from two Settings providers, a Storage provider and a
 * Preferences provider. create wraps the constructor, and newInstance holds the construction so it
 * can also be called with plain values.
 */
package unnamed;

import javax.inject.Provider;

public final class PlayerConfigFactory implements hn<PlayerConfig> {
    
    private final Provider<Settings> settingsProvider;
    
    /**
     * A second provider of the same type. Its position alone decides which constructor argument it
     * fills.
     */
    private final Provider<Settings> settingsProvider2;
    
    private final Provider<Storage> storageProvider;
    
    private final Provider<Preferences> preferencesProvider;
    
    public PlayerConfigFactory(Provider<Settings> settingsProvider, Provider<Settings> settingsProvider2, Provider<Storage> storageProvider, Provider<Preferences> preferencesProvider)
    {
        this.settingsProvider = settingsProvider;
        this.settingsProvider2 = settingsProvider2;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
    }
    
    public static PlayerConfigFactory create(Provider<Settings> settingsProvider, Provider<Settings> settingsProvider2, Provider<Storage> storageProvider, Provider<Preferences> preferencesProvider)
    {
        return new PlayerConfigFactory(settingsProvider, settingsProvider2, storageProvider, preferencesProvider);
    }
    
    /**
     * Storage and preferences are typed Object and cast, so passing an object of another type
     * throws ClassCastException at this call.
     */
    public static PlayerConfig newInstance(Settings settings, Settings settings2, Object storage, Object preferences)
    {
        return new PlayerConfig(settings, settings2, (Storage) storage, (Preferences) preferences);
    }
    
    @Override
    public PlayerConfig get()
    {
        // All four providers are read again on each call, so the config gets whatever values they
        // return at that moment.
        return newInstance(settingsProvider.get(), settingsProvider2.get(), storageProvider.get(), preferencesProvider.get());
    }
}
