/*
 * Assembles the exchange screens' collaborators lazily: each DoubleCheck provider builds its value
 * the first time it is asked, then hands out that instance. The realm wrapper feeds both the
 * database cleaner and the repository's local storage. The filter storage feeds the filter, the
 * filter controller and most interactors, so these share state within one component. Each
 * injection builds fresh interactors, and the exchange and offers-map screens also get a fresh
 * router from the module.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeDetailFragment_MembersInjector;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment_MembersInjector;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeSubFragment_MembersInjector;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment_MembersInjector;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ListBottomSheetFragment;
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.OffersMapFragment;

/**
 * Wires the exchange feature from an ExchangeModule and the AppComponent5 dependencies. The realm
 * wrapper, the filter storage, the filter, the repository and the filter controller (the filter
 * screen and its list sheets share its choices) are kept once per component; the interactors are
 * built on each injection.
 */
public final class DaggerContentComponent implements ContentComponent {
  private Provider<ConfigStore> realmWrapperProvider;

  private Provider<Timer> databaseCleanerProvider;

  private Provider<SettingsStore> filterStorageProvider;

  private Provider<OfferFilterPolicy> filterProvider;

  private Provider<WeatherDataSource> repositoryProvider;

  private Provider<FilterController> filterControllerProvider;

  private final ExchangeModule module;

  private final AppComponent5 dependencies;

  private DaggerContentComponent(ExchangeModule module, AppComponent5 dependencies) {
    this.module = module;
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static ContentComponent.Factory factory() {
    // Every call to the factory makes a new ExchangeModule. A null dependencies throws at once,
    // while null values returned from inside it show up only when a provider or an injection reads
    // them.
    return dependencies -> new DaggerContentComponent(new ExchangeModule(), Preconditions.checkNotNull(dependencies));
  }

  private void initialize(final ExchangeModule module, final AppComponent5 dependencies) {
    this.realmWrapperProvider = DoubleCheck.provider(module::createRealmWrapper);
    // The cleaner works on the same realm wrapper as the repository's storage, because both call
    // realmWrapperProvider.get().
    this.databaseCleanerProvider = DoubleCheck.provider(() -> module.createExchangeRepository(realmWrapperProvider.get()));
    this.filterStorageProvider = DoubleCheck.provider(() -> module.createFilterStorage(Preconditions.checkNotNullFromComponent(dependencies.getPreferences())));
    this.filterProvider = DoubleCheck.provider(() -> module.createBookmarkFilter(filterStorageProvider.get()));
    // The storage, API and exchange provider are made inside this lambda, so they too exist once
    // per component. The API is built from the Retrofit adapter, data store and database, and the
    // city repository joins at the end.
    this.repositoryProvider = DoubleCheck.provider(() -> module.createExchangeRepositoryWithNetwork(module.createExchangeStorage(realmWrapperProvider.get()), module.createExchangeProvider(module.createExchangeApi(Preconditions.checkNotNullFromComponent(dependencies.getRetrofitAdapter()), Preconditions.checkNotNullFromComponent(dependencies.getDataStore()), Preconditions.checkNotNullFromComponent(dependencies.getDatabase()))), Preconditions.checkNotNullFromComponent(dependencies.getCityRepository())));
    // Built over the same filter storage instance that filterProvider uses.
    this.filterControllerProvider = DoubleCheck.provider(() -> module.createFilterRouter(filterStorageProvider.get()));
  }

  private Router createRouter() {
    // Not cached: each call asks the module for a new router over the exchange repository taken
    // from the dependencies.
    return module.getRouter(Preconditions.checkNotNullFromComponent(dependencies.getExchangeRepository()));
  }

  private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
    ExchangeFragment_MembersInjector.injectRouter(instance, createRouter());
    ExchangeFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getTradeRepository()));
    // The filtered-currencies and offers-list interactors both get the one cached repository and
    // filter; the offers-list one also gets the filter storage and the dependencies' router.
    ExchangeFragment_MembersInjector.injectGetFilteredCurrenciesInteractor(instance, module.createExchangeListScreen(dependencies.getJobScheduler(), dependencies.getUiScheduler(), repositoryProvider.get(), filterProvider.get()));
    ExchangeFragment_MembersInjector.injectGetOffersListInteractor(instance, module.createExchangeSettings(dependencies.getJobScheduler(), dependencies.getUiScheduler(), repositoryProvider.get(), filterProvider.get(), filterStorageProvider.get(), dependencies.getRouter()));
    // The three interactors below each take only the shared filter storage.
    ExchangeFragment_MembersInjector.injectSetDefaultCurrenciesInteractor(instance, module.createExchangeHistory(filterStorageProvider.get()));
    ExchangeFragment_MembersInjector.injectGetDefaultCurrenciesInteractor(instance, module.createExchangeDetails(filterStorageProvider.get()));
    ExchangeFragment_MembersInjector.injectExchangeStateController(instance, module.createExchangeFavorites(filterStorageProvider.get()));
    return instance;
  }

  private FilterFragment injectFilterFragment(FilterFragment instance) {
    FilterFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getTradeRepository()));
    FilterFragment_MembersInjector.injectFilterContainerInteractor(instance, module.createExchangeScreen(dependencies.getJobScheduler(), dependencies.getUiScheduler(), repositoryProvider.get(), dependencies.getRouter(), filterStorageProvider.get(), filterProvider.get()));
    FilterFragment_MembersInjector.injectOffersInteractor(instance, module.createExchangeCurrency(dependencies.getJobScheduler(), dependencies.getUiScheduler(), repositoryProvider.get(), filterProvider.get(), filterStorageProvider.get()));
    // This is the same controller instance that ListBottomSheetFragment receives in its own
    // inject.
    FilterFragment_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    return instance;
  }

  @Override
  public Timer getDatabaseCleaner() {
    return databaseCleanerProvider.get();
  }

  @Override
  public void inject(ExchangeFragment fragment) {
    injectExchangeFragment(fragment);
  }

  @Override
  public void inject(FilterFragment fragment) {
    injectFilterFragment(fragment);
  }

  @Override
  public void inject(ListBottomSheetFragment fragment) {
    ExchangeSubFragment_MembersInjector.injectFilterController(fragment, filterControllerProvider.get());
  }

  @Override
  public void inject(OffersMapFragment fragment) {
    ExchangeDetailFragment_MembersInjector.injectRouter(fragment, createRouter());
  }
}
