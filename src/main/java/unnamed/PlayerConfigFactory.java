package unnamed;

public final class PlayerConfigFactory implements hn<PlayerConfig> {
    
    private final ym0<Settings> settingsProvider;
    
    /**
     * The two Settings providers are positional; swapping them swaps the arguments PlayerConfig
     * receives.
     */
    private final ym0<Settings> settingsProvider2;
    
    private final ym0<Storage> storageProvider;
    
    private final ym0<Preferences> preferencesProvider;
    
    public PlayerConfigFactory(ym0<Settings> settingsProvider, ym0<Settings> settingsProvider2, ym0<Storage> storageProvider, ym0<Preferences> preferencesProvider)
    {
        this.settingsProvider = settingsProvider;
        this.settingsProvider2 = settingsProvider2;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
    }
    
    public static PlayerConfigFactory create(ym0<Settings> settingsProvider, ym0<Settings> settingsProvider2, ym0<Storage> storageProvider, ym0<Preferences> preferencesProvider)
    {
        return new PlayerConfigFactory(settingsProvider, settingsProvider2, storageProvider, preferencesProvider);
    }
    
    /**
     * Storage and preferences arrive as Object and are cast here, so a value of another type fails
     * with ClassCastException.
     */
    public static PlayerConfig newInstance(Settings settings, Settings settings2, Object storage, Object preferences)
    {
        return new PlayerConfig(settings, settings2, (Storage) storage, (Preferences) preferences);
    }
    
    @Override
    public PlayerConfig get()
    {
        // Every call reads all four providers again and builds a new PlayerConfig; nothing is
        // cached here.
        return newInstance(settingsProvider.get(), settingsProvider2.get(), storageProvider.get(), preferencesProvider.get());
    }
}
