/*
 * Builds the ConfigLinkInteractor binding from two injected providers, the config repository and
 * the link resolver, both passed to AppModule2.provideLinkFacadeImpl. The instance holds the
 * module and both providers and resolves them on each get(). The static provide path takes
 * already-resolved values.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigLinkInteractor from AppModule2.provideLinkFacadeImpl, in the pattern of the generated factories. */
public final class ConfigLinkInteractorFactory implements Provider<ConfigLinkInteractor> {
  private final AppModule2 module;

  private final Provider<ConfigRepository2> configRepositoryProvider;

  private final Provider<LinkResolver2> linkResolverProvider;

  public ConfigLinkInteractorFactory(AppModule2 module, Provider<ConfigRepository2> configRepositoryProvider, Provider<LinkResolver2> linkResolverProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.linkResolverProvider = linkResolverProvider;
  }

  public static ConfigLinkInteractorFactory create(AppModule2 module, Provider<ConfigRepository2> configRepositoryProvider, Provider<LinkResolver2> linkResolverProvider) {
    return new ConfigLinkInteractorFactory(module, configRepositoryProvider, linkResolverProvider);
  }

  public static ConfigLinkInteractor provide(AppModule2 instance, ConfigRepository2 configRepository, LinkResolver2 linkResolver) {
    // The arguments pass to the module method in the same order, repository then resolver. A null
    // result throws at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLinkFacadeImpl(configRepository, linkResolver));
  }

  @Override
  public ConfigLinkInteractor get() {
    // Both providers are asked again on every call, so this factory keeps no instance between
    // calls.
    return provide(module, configRepositoryProvider.get(), linkResolverProvider.get());
  }
}
