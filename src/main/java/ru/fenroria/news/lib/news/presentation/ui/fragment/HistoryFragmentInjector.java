package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.HistoryInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;

/**
 * Two setters for HistoryFragment; each writes a single field and checks nothing.
 */
public final class HistoryFragmentInjector implements MembersInjector<HistoryFragment> {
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
