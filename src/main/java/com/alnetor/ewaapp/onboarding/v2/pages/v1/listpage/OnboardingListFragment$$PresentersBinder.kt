package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Class is generated to bind presenter with delegate.<br></br>
 * Use it when class of presenter field is declared with
 * [moxy.presenter.InjectPresenter] annotation.
 */
class `OnboardingListFragment$$PresentersBinder` : moxy.PresenterBinder<OnboardingListFragment>() {
	/**
	 * Store and bind presenter to delegate with tag
	 */
	inner class PresenterBinder : PresenterField<OnboardingListFragment>(
		"presenter",  null, OnboardingListPresenter::class.java) {
		/**
		 * Bind presenter to delegate
		 */
		override fun bind(target: OnboardingListFragment, presenter: MvpPresenter<*>) {
			// Moxy assigns its own presenter here, which can replace the instance Dagger injected
			// earlier.
			target.presenter = presenter as OnboardingListPresenter
		}
		/**
		 * Create new presenter for delegate and return created presenter
		 */
		override fun providePresenter(delegated: OnboardingListFragment): MvpPresenter<*> {
			// This goes through the fragment so the page id is applied before the presenter is
			// used.
			return delegated.providePresenter()
		}
	}
	/**
	 *  Return all presenter fields represents by [PresenterField]
	 */
	override fun getPresenterFields(): MutableList<PresenterField<in OnboardingListFragment>> {
		// The fragment has a single presenter field, so the capacity is 1.
		var presenters = ArrayList<PresenterField<in OnboardingListFragment>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

}
