package com.alnetor.ewaapp.feedback.presentation;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Every command uses SkipStrategy. It reaches only the views attached at that moment and is not
 * replayed on reattach, so a result that arrives while no view is attached is lost.
 */
public interface NewFeedBackView extends MvpView {

	@StateStrategyType(SkipStrategy.class)
	void showProgress();

	@StateStrategyType(SkipStrategy.class)
	void hideProgress();

	@StateStrategyType(SkipStrategy.class)
	void finishWithSuccess();

	@StateStrategyType(SkipStrategy.class)
	void showError(int errorMessageResId);

	@StateStrategyType(SkipStrategy.class)
	void showError(String errorMessage);
}
