package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.VideoBundleInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Single setter; puts the VideoBundleInteractor into getVideoInteractor.
 */
public final class DigestVideoFragmentInjector implements MembersInjector<DigestVideoFragment> {
    private final Provider<VideoBundleInteractor> getVideoInteractorProvider;

    public DigestVideoFragmentInjector(Provider<VideoBundleInteractor> getVideoInteractorProvider) {
        this.getVideoInteractorProvider = getVideoInteractorProvider;
    }

    public static MembersInjector<DigestVideoFragment> create(Provider<VideoBundleInteractor> getVideoInteractorProvider) {
        return new DigestVideoFragmentInjector(getVideoInteractorProvider);
    }

    @Override
    public void injectMembers(DigestVideoFragment instance) {
        injectVideoSource(instance, getVideoInteractorProvider.get());
    }

    public static void injectVideoSource(DigestVideoFragment instance, VideoBundleInteractor interactor) {
        instance.getVideoInteractor = interactor;
    }

}
