/*
 * Tells Moxy how to fill ChangePasswordFragment's presenter property. Its single PresenterField,
 * tagged "presenter", obtains an instance from the fragment's createPresenter and writes it back
 * into the fragment's lateinit presenter.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.authorization.presentation.presenter.ChangePasswordFragmentPresenter

class `ChangePasswordFragment$$PresentersBinder` : PresenterBinder<ChangePasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChangePasswordFragment>> {
        val list = ArrayList<PresenterField<in ChangePasswordFragment>>(1)

        list.add(object : PresenterField<ChangePasswordFragment>("presenter", null, ChangePasswordFragmentPresenter::class.java) {
            override fun bind(target: ChangePasswordFragment, presenter: MvpPresenter<*>) {
                // The compiler does not check this cast, so a presenter of another class would
                // throw ClassCastException here.
                target.presenter = presenter as ChangePasswordFragmentPresenter
            }

            override fun providePresenter(delegateTag: ChangePasswordFragment): MvpPresenter<*> {
                return delegateTag.createPresenter()
            }
        })

        return list
    }
}
