package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.Router;
import unnamed.SendMistakeUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for SendMistakeFragment; each writes one field and checks nothing.
 */
public final class SendMistakeFragmentInjector implements MembersInjector<SendMistakeFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<SendMistakeUseCase> sendMistakeInteractorProvider;
    private final Provider<ScrollController> bottomNavigationControllerProvider;

    public SendMistakeFragmentInjector(Provider<Router> routerProvider, Provider<SendMistakeUseCase> sendMistakeInteractorProvider, Provider<ScrollController> bottomNavigationControllerProvider) {
        this.routerProvider = routerProvider;
        this.sendMistakeInteractorProvider = sendMistakeInteractorProvider;
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    }

    public static MembersInjector<SendMistakeFragment> create(Provider<Router> routerProvider, Provider<SendMistakeUseCase> sendMistakeInteractorProvider, Provider<ScrollController> bottomNavigationControllerProvider) {
        return new SendMistakeFragmentInjector(routerProvider, sendMistakeInteractorProvider, bottomNavigationControllerProvider);
    }

    @Override
    public void injectMembers(SendMistakeFragment instance) {
        injectPresenter(instance, routerProvider.get());
        injectMistakeSender(instance, sendMistakeInteractorProvider.get());
        injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    }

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
