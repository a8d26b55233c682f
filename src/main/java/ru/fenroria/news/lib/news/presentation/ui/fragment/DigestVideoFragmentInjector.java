package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.VideoSource;
import unnamed.be0;

/**
 * Single setter; puts the VideoSource into videoInteractor.
 */
public final class DigestVideoFragmentInjector implements be0<DigestVideoFragment> {
    public static void injectVideoSource(DigestVideoFragment instance, VideoSource interactor) {
        instance.videoInteractor = interactor;
    }

}
