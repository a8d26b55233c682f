package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.VideoSource;
import dagger.MembersInjector;

/**
 * Single setter; puts the VideoSource into videoInteractor.
 */
public final class DigestVideoFragmentInjector implements MembersInjector<DigestVideoFragment> {
    public static void injectVideoSource(DigestVideoFragment instance, VideoSource interactor) {
        instance.videoInteractor = interactor;
    }

}
