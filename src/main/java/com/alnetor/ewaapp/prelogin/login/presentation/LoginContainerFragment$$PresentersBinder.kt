/*
 * Connects LoginContainerFragment to its LoginPresenter for Moxy. It reports a single presenter
 * field and asks the fragment's providePresenter for the instance.
 */
package com.alnetor.ewaapp.prelogin.login.presentation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginContainerFragment$$PresentersBinder` : PresenterBinder<LoginContainerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginContainerFragment>> {
        val presenterBinders =
            ArrayList<PresenterField<in LoginContainerFragment>>(1)
        presenterBinders.add(MPresenterBinder())
        return presenterBinders
    }

    inner class MPresenterBinder : PresenterField<LoginContainerFragment>(
        "mPresenter",
        null,
        LoginPresenter::class.java
    ) {


        override fun bind(target: LoginContainerFragment, presenter: MvpPresenter<*>) {
            // Writes the presenter into the fragment's mPresenter field. A presenter of any other
            // type makes this cast throw.
            target.mPresenter = presenter as LoginPresenter
        }

        override fun providePresenter(
            delegated: LoginContainerFragment
        ): MvpPresenter<*> = delegated.providePresenter()


    }
}
