/*
 * Builds the CommentSource binding by passing the ConfigurationApi from the injected provider to
 * AppModule2.provideConfigProvider. The instance keeps the module and provider and resolves them
 * on each get(). The static provide path lets a caller pass both values directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies CommentSource from AppModule2.provideConfigProvider, in the pattern of the generated factories. */
public final class CommentSourceFactory implements Provider<CommentSource> {
  private final AppModule2 module;

  private final Provider<ConfigurationApi> configApiServiceProvider;

  public CommentSourceFactory(AppModule2 module, Provider<ConfigurationApi> configApiServiceProvider) {
    this.module = module;
    this.configApiServiceProvider = configApiServiceProvider;
  }

  public static CommentSourceFactory create(AppModule2 module, Provider<ConfigurationApi> configApiServiceProvider) {
    return new CommentSourceFactory(module, configApiServiceProvider);
  }

  public static CommentSource provide(AppModule2 instance, ConfigurationApi configApiService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProvider(configApiService));
  }

  @Override
  public CommentSource get() {
    // Nothing is cached: every get() asks the provider again and calls provideConfigProvider anew.
    return provide(module, configApiServiceProvider.get());
  }
}
