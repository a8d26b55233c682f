package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.Router;
import unnamed.SendMistakeUseCase;
import dagger.MembersInjector;

/**
 * Setters for SendMistakeFragment; each writes one field and checks nothing.
 */
public final class SendMistakeFragmentInjector implements MembersInjector<SendMistakeFragment> {
    public static void injectBottomNavigationController(SendMistakeFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

    public static void injectPresenter(SendMistakeFragment instance, Router presenter) {
        instance.router = presenter;
    }

    /**
     * The SendMistakeUseCase is kept in sendMistakeInteractor.
     */
    public static void injectMistakeSender(SendMistakeFragment instance, SendMistakeUseCase interactor) {
        instance.sendMistakeInteractor = interactor;
    }
}
