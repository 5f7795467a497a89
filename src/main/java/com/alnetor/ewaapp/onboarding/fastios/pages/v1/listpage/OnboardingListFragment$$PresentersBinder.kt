/*
 * Tells the Moxy presenter delegate how to get and attach the fragment's one presenter field.
 * providePresenter asks the fragment to build the presenter, and bind then stores the result back
 * into the fragment's presenter property under the field tag "presenter".
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnboardingListFragment$$PresentersBinder` : moxy.PresenterBinder<OnboardingListFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<in OnboardingListFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<OnboardingListFragment>(
        "presenter",
        null,
        OnboardingListPresenter::class.java
    ) {
        override fun bind(target: OnboardingListFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as OnboardingListPresenter
        }

        override fun providePresenter(delegated: OnboardingListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
