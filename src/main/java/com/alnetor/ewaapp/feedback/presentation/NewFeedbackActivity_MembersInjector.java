/*
 * Performs Dagger member injection for NewFeedbackActivity. It holds a provider of
 * NewFeedBackPresenter, and injectMembers takes one instance from that provider and assigns it to
 * the activity's mPresenter field.
 */
package com.alnetor.ewaapp.feedback.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class NewFeedbackActivity_MembersInjector
		implements MembersInjector<NewFeedbackActivity> {

	private final Provider<NewFeedBackPresenter> mPresenterProvider;

	public NewFeedbackActivity_MembersInjector(
			Provider<NewFeedBackPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<NewFeedbackActivity> create(
			Provider<NewFeedBackPresenter> mPresenterProvider) {
		return new NewFeedbackActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(NewFeedbackActivity instance) {
		// The provider is asked once per call, so whether each activity gets a shared or a new
		// presenter depends on the provider's binding.
		injectMPresenter(instance, mPresenterProvider.get());
	}

	// Static so the field can be set directly for a given instance, which needs mPresenter to stay
	// package-visible.
	public static void injectMPresenter(
			NewFeedbackActivity instance, NewFeedBackPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}
}
