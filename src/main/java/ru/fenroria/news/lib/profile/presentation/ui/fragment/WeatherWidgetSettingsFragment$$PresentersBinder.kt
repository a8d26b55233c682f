package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.WeatherWidgetSettingsFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `WeatherWidgetSettingsFragment$$PresentersBinder` : PresenterBinder<WeatherWidgetSettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WeatherWidgetSettingsFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<WeatherWidgetSettingsFragment>("presenter", null, WeatherWidgetSettingsFragmentPresenter::class.java) {
        override fun bind(target: WeatherWidgetSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WeatherWidgetSettingsFragmentPresenter
        }

        override fun providePresenter(target: WeatherWidgetSettingsFragment): MvpPresenter<*> = target.createPresenter()
    }
}
