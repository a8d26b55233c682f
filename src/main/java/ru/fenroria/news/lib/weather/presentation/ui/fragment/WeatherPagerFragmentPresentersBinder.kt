/*
 * Tells Moxy how to fill the presenter field of WeatherPagerFragment. getPresenterFields returns a
 * single descriptor. Its providePresenter calls the fragment's createPresenter, and bind assigns
 * the result to target.presenter.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.weather.presentation.presenter.WeatherPagerFragmentPresenter

class `WeatherPagerFragment$$PresentersBinder` : PresenterBinder<WeatherPagerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in WeatherPagerFragment>> {
        return ArrayList<PresenterField<in WeatherPagerFragment>>(1).apply {
            add(WeatherPresenterField())
        }
    }

    inner class WeatherPresenterField : PresenterField<WeatherPagerFragment>(
        "presenter", null,
        WeatherPagerFragmentPresenter::class.java
    ) {
        override fun bind(target: WeatherPagerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter supplies this same presenter type.
            target.presenter = presenter as WeatherPagerFragmentPresenter
        }

        override fun providePresenter(delegateTarget: WeatherPagerFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
