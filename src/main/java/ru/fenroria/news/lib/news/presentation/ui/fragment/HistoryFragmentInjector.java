package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.HistoryInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Two setters for HistoryFragment; each writes a single field and checks nothing.
 */
public final class HistoryFragmentInjector implements MembersInjector<HistoryFragment> {
    private final Provider<HistoryInteractor> historyInteractorProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;

    public HistoryFragmentInjector(Provider<HistoryInteractor> historyInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        this.historyInteractorProvider = historyInteractorProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<HistoryInteractor> historyInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        return new HistoryFragmentInjector(historyInteractorProvider, preferencesFacadeProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        injectRouter(instance, historyInteractorProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
    }

    /**
     * Sets historyInteractor, not a router.
     */
    public static void injectRouter(HistoryFragment instance, HistoryInteractor interactor) {
        instance.historyInteractor = interactor;
    }

    public static void injectSettings(HistoryFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }
}
