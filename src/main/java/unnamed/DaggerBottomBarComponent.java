/*
 * Builds the dependencies of the bottom-bar activity and fragment from the single MainDependencies
 * passed to the builder. Both providers are lazy DoubleCheck wrappers: the router container and
 * the push manager are created on first use and then reused. Every other value is read from
 * MainDependencies again on each injection and null-checked there. The activity's navigator holder
 * and router are both taken from that one container.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenroria.news.lib.core.Preferences;
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity;

/**
 * Wires the bottom-bar navigation from MainDependencies: the activity's own router with its
 * navigator holder, and the push manager, one of each per component; the rest comes from the
 * dependencies on every injection.
 */
public final class DaggerBottomBarComponent implements BottomBarComponent {
  /**
   * One RouterContainer per component: the activity's navigator holder and its router both come
   * from it, so they stay paired across injections.
   */
  private Provider<RouterContainer<Router>> routerContainerProvider;

  /**
   * Built once from sharedPreferences and preferencesFacade; getPushManager and getTimer both hand
   * out this same instance.
   */
  private Provider<Preferences> pushManagerProvider;

  private final MainDependencies mainDependencies;

  private DaggerBottomBarComponent(MainDependencies mainDependencies) {
    this.mainDependencies = mainDependencies;
    initialize(mainDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing from mainDependencies is read here. A null sharedPreferences or preferencesFacade
   * throws only when the push manager is first asked for.
   */
  private void initialize(final MainDependencies mainDependencies) {
    this.routerContainerProvider = DoubleCheck.provider(RouterContainer.Companion::createDefault);
    this.pushManagerProvider = DoubleCheck.provider(() -> new PushManager(Preconditions.checkNotNullFromComponent(mainDependencies.sharedPreferences()), Preconditions.checkNotNullFromComponent(mainDependencies.preferencesFacade())));
  }

  private BottomBarNavigationActivity injectBottomBarNavigationActivity(BottomBarNavigationActivity instance) {
    // Both get() calls in this method return the same cached container, so the holder set here and
    // the router set below belong together.
    instance.setNavigatorHolder(routerContainerProvider.get().getNavigatorHolder());
    instance.setPreferences(Preconditions.checkNotNullFromComponent(mainDependencies.preferencesFacade()));
    instance.setRouter(routerContainerProvider.get().getRouter());
    instance.setCiceroneHolder(Preconditions.checkNotNullFromComponent(mainDependencies.feedContainerStore()));
    instance.setAppRateController(Preconditions.checkNotNullFromComponent(mainDependencies.appRateController()));
    instance.setBottomNavigationController(Preconditions.checkNotNullFromComponent(mainDependencies.scrollController()));
    instance.setEventBus(Preconditions.checkNotNullFromComponent(mainDependencies.stateHolder()));
    instance.setBilling(Preconditions.checkNotNullFromComponent(mainDependencies.billing()));
    return instance;
  }

  private BottomBarFragment injectBottomBarFragment(BottomBarFragment instance) {
    instance.setCiceroneHolder(Preconditions.checkNotNullFromComponent(mainDependencies.feedContainerStore()));
    return instance;
  }

  @Override
  public Preferences getPushManager() {
    return pushManagerProvider.get();
  }

  @Override
  public Preferences getTimer() {
    return pushManagerProvider.get();
  }

  @Override
  public void inject(BottomBarNavigationActivity activity) {
    injectBottomBarNavigationActivity(activity);
  }

  /**
   * Does the same injection as inject; both entry points of BottomBarComponent lead to one
   * routine.
   */
  @Override
  public void injectActivity(BottomBarNavigationActivity activity) {
    injectBottomBarNavigationActivity(activity);
  }

  @Override
  public void injectFragment(BottomBarFragment fragment) {
    injectBottomBarFragment(fragment);
  }

  public static final class Builder {
    private MainDependencies mainDependencies;

    private Builder() {
    }

    public Builder mainDependencies(MainDependencies mainDependencies) {
      this.mainDependencies = Preconditions.checkNotNull(mainDependencies);
      return this;
    }

    /**
     * A missing mainDependencies throws here, through checkBuilderRequirement, rather than at the
     * first injection; a null one has already thrown in the setter.
     */
    public BottomBarComponent build() {
      Preconditions.checkBuilderRequirement(mainDependencies, MainDependencies.class);
      return new DaggerBottomBarComponent(mainDependencies);
    }
  }
}
