/*
 * Moxy presenter binder for NewsWidgetSettingsFragment. It declares one field, tagged "presenter",
 * created through the fragment's createPresenter. Its bind casts the presenter and stores it in
 * the fragment's lateinit presenter property.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.NewsWidgetSettingsFragmentPresenter

// Generated code. Do not modify!
class `NewsWidgetSettingsFragment$$PresentersBinder` : PresenterBinder<NewsWidgetSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NewsWidgetSettingsFragment>> {
        val presenters = ArrayList<PresenterField<in NewsWidgetSettingsFragment>>(1)

        var presenterField: PresenterField<in NewsWidgetSettingsFragment> = PresenterFieldImpl()
        presenters.add(presenterField)

        return presenters
    }

    inner class PresenterFieldImpl : PresenterField<NewsWidgetSettingsFragment>("presenter", null, NewsWidgetSettingsFragmentPresenter::class.java) {
        override fun bind(target: NewsWidgetSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared above. The fragment must not read
            // presenter before this assignment.
            target.presenter = presenter as NewsWidgetSettingsFragmentPresenter
        }

        override fun providePresenter(delegateTarget: NewsWidgetSettingsFragment) = delegateTarget.createPresenter()

    }
}
