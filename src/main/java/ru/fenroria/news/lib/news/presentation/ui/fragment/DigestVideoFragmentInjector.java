package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.VideoBundleInteractor;
import dagger.MembersInjector;

/**
 * Single setter; puts the VideoBundleInteractor into getVideoInteractor.
 */
public final class DigestVideoFragmentInjector implements MembersInjector<DigestVideoFragment> {
    public static void injectVideoSource(DigestVideoFragment instance, VideoBundleInteractor interactor) {
        instance.getVideoInteractor = interactor;
    }

}
