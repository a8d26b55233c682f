/*
 * Injects the feedback and send-news fragments through setters, building their interactors and
 * form storage anew each time. Two lazy DoubleCheck providers chain the network side: first the
 * API from the Rx adapter, data and config values, then the repository over a support provider and
 * the network manager. Both fragments share that repository and navigate with the profile
 * container's router.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment;
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment;

/**
 * Wires the support screens (feedback and news to the editors) from a SupportModule and the
 * SupportDependencies dependencies: one support API and repository per component; the use cases are
 * built on each injection.
 */
public final class DaggerSupportComponent implements SupportComponent {
  private Provider<SupportApi> supportApiProvider;

  private Provider<ReadStatusRepository> supportRepositoryProvider;

  private final SupportModule supportModule;

  private final SupportDependencies appComponent;

  private DaggerSupportComponent(SupportModule supportModule, SupportDependencies appComponent) {
    this.supportModule = supportModule;
    this.appComponent = appComponent;
    // Providers are only set up here; nothing is read from appComponent until a fragment is
    // injected.
    initialize(supportModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SupportModule supportModule, final SupportDependencies appComponent) {
    this.supportApiProvider = DoubleCheck.provider(() -> supportModule.provideSupportApi(Preconditions.checkNotNullFromComponent(appComponent.getRxAdapter()), Preconditions.checkNotNullFromComponent(appComponent.getData()), Preconditions.checkNotNullFromComponent(appComponent.getConfig())));
    // The support provider is made inside this lambda, so it exists once along with the
    // repository. It joins the cached API with configApi, articleContent and thumbnailLoader.
    this.supportRepositoryProvider = DoubleCheck.provider(() -> supportModule.provideSupportRepository(supportModule.provideSupportProvider(supportApiProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getConfigApi()), Preconditions.checkNotNullFromComponent(appComponent.getArticleContent()), Preconditions.checkNotNullFromComponent(appComponent.getThumbnailLoader())), Preconditions.checkNotNullFromComponent(appComponent.getNetworkManager())));
  }

  /**
   * Makes a new use case per call, with the primary scheduler first and the secondary second, over
   * the shared repository. createSupportNewsSender is built the same way.
   */
  private SupportFeedbackUseCase createSupportFeedbackUseCase() {
    return supportModule.provideSupportPresenter(Preconditions.checkNotNullFromComponent(appComponent.getPrimaryScheduler()), Preconditions.checkNotNullFromComponent(appComponent.getSecondaryScheduler()), supportRepositoryProvider.get());
  }

  private SupportNewsSender createSupportNewsSender() {
    return supportModule.provideSupportInteractor(Preconditions.checkNotNullFromComponent(appComponent.getPrimaryScheduler()), Preconditions.checkNotNullFromComponent(appComponent.getSecondaryScheduler()), supportRepositoryProvider.get());
  }

  private Router createRouter() {
    // Support screens navigate inside the profile container, using its router rather than one of
    // their own.
    return Preconditions.checkNotNullFromComponent(appComponent.getFeedContainerStore()).getProfileContainer().getRouter();
  }

  private RequestCache createFormStorage() {
    // Not cached: each fragment gets its own form storage, built from sharedPreferences.
    return supportModule.provideSupportSettings(Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()));
  }

  private SupportFragment injectSupportFragment2(SupportFragment instance) {
    instance.setRouter(createRouter());
    instance.setFormStorage(createFormStorage());
    instance.setSendFeedbackInteractor(createSupportFeedbackUseCase());
    // Both fragments take their profileFacade from getAuthRepository; only this one also gets the
    // auth and settings facades.
    instance.setProfileFacade(Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()));
    instance.setAuthFacade(Preconditions.checkNotNullFromComponent(appComponent.getAuthFacade()));
    instance.setPreferencesFacade(Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore()));
    return instance;
  }

  private SendNewsFragment injectSendNewsFragment2(SendNewsFragment instance) {
    instance.setRouter(createRouter());
    instance.setFormStorage(createFormStorage());
    instance.setSendNewsInteractor(createSupportNewsSender());
    instance.setProfileFacade(Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()));
    return instance;
  }

  @Override
  public void injectSupportFragment(SupportFragment f) {
    injectSupportFragment2(f);
  }

  @Override
  public void injectSendNewsFragment(SendNewsFragment f) {
    injectSendNewsFragment2(f);
  }

  public static final class Builder {
    private SupportModule supportModule;

    private SupportDependencies appComponent;

    private Builder() {
    }

    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder appComponent(SupportDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SupportComponent build() {
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      // The module falls back to a new SupportModule, but a missing appComponent throws here
      // before any provider is set up.
      Preconditions.checkBuilderRequirement(appComponent, SupportDependencies.class);
      return new DaggerSupportComponent(supportModule, appComponent);
    }
  }
}
