package com.alnetor.ewaapp.presentation.statistic.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserStatisticsFragment$$PresentersBinder` : moxy.PresenterBinder<UserStatisticsFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in UserStatisticsFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<UserStatisticsFragment>("presenter", null, UserStatisticsPresenter::class.java) {

        override fun bind(target: UserStatisticsFragment, presenter: MvpPresenter<*>?) {
            // Moxy hands back the presenter it holds, which replaces the injected field.
            target.presenter = presenter as UserStatisticsPresenter
        }

        override fun providePresenter(delegated: UserStatisticsFragment): MvpPresenter<*> {
            // This delegates to the fragment so the injected instance, with its init params,
            // becomes the presenter.
            return delegated.providePresenter()
        }
    }

}
