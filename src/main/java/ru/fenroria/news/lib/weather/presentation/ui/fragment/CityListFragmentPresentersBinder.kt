/*
 * Registers CityListFragment's single presenter field with Moxy, so the library creates the
 * presenter through the fragment's providePresenter and writes it into the fragment's presenter
 * property.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.weather.presentation.presenter.CityListFragmentPresenter

class `CityListFragment$$PresentersBinder` : PresenterBinder<CityListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CityListFragment>> {
        val presenters = ArrayList<PresenterField<in CityListFragment>>(1)

        presenters.add(object :
            PresenterField<CityListFragment>(
                "presenter",
                null,
                CityListFragmentPresenter::class.java
            ) {
            override fun bind(target: CityListFragment, value: MvpPresenter<*>?) {
                // The cast throws if Moxy passes a presenter of any other type.
                target.presenter = value as CityListFragmentPresenter
            }

            override fun providePresenter(target: CityListFragment): MvpPresenter<*> {
                return target.providePresenter()
            }
        })


        return presenters
    }
}
