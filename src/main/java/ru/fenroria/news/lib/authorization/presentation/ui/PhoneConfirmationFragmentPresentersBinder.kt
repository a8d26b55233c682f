/*
 * Lets Moxy create and assign PhoneConfirmationFragment's presenter. Its only PresenterField,
 * tagged "presenter", builds the instance through the fragment's createPresenter and stores it in
 * the fragment's lateinit presenter property.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.authorization.presentation.presenter.PhoneConfirmationFragmentPresenter

class `PhoneConfirmationFragment$$PresentersBinder` : PresenterBinder<PhoneConfirmationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PhoneConfirmationFragment>>  {
        var list = ArrayList<PresenterField<in PhoneConfirmationFragment>>(1)

        list.add(object : PresenterField<PhoneConfirmationFragment>("presenter", null, PhoneConfirmationFragmentPresenter::class.java) {
            override fun bind(target: PhoneConfirmationFragment, presenter: MvpPresenter<*>) {
                // The compiler does not check this cast, so a presenter of any other class would
                // throw ClassCastException here.
                target.presenter = presenter as PhoneConfirmationFragmentPresenter
            }

            override fun providePresenter(delegateTag: PhoneConfirmationFragment): MvpPresenter<*> {
                return delegateTag.createPresenter()
            }
        })

        return list
    }
}
