package com.alnetor.ewaapp.feedback.presentation;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Progress commands use SkipStrategy. They reach only the views attached at that moment and are not
 * replayed on reattach. Result commands use OneExecutionStateStrategy, so a result that arrives while
 * no view is attached is delivered once when a view attaches.
 */
public interface NewFeedBackView extends MvpView {

	@StateStrategyType(SkipStrategy.class)
	void showProgress();

	@StateStrategyType(SkipStrategy.class)
	void hideProgress();

	@StateStrategyType(OneExecutionStateStrategy.class)
	void finishWithSuccess();

	@StateStrategyType(OneExecutionStateStrategy.class)
	void showError(int errorMessageResId);

	@StateStrategyType(OneExecutionStateStrategy.class)
	void showError(String errorMessage);
}
