/*
 * Tells Moxy how to supply and attach the activity's presenter: one field binder asks the activity
 * to build it through providePresenter, then stores the result in the activity's presenter
 * property.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChooseLanguageActivity$$PresentersBinder` : moxy.PresenterBinder<ChooseLanguageActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChooseLanguageActivity>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ChooseLanguageActivity>(
        "presenter", 
        null,
        ChooseLanguagePresenter::class.java
        ) {

        override fun bind(target: ChooseLanguageActivity, presenter: MvpPresenter<*>) {
            // The field was registered with ChooseLanguagePresenter's class, so this cast matches.
            target.presenter = presenter as ChooseLanguagePresenter
        }

        override fun providePresenter(delegated: ChooseLanguageActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
