/*
 * Runs a feedback submission for the activity. It checks connectivity, calls the repository on an
 * IO thread, and sends progress and result commands to the view state on the main thread. The
 * subscription is passed to untilDestroy from the base presenter. The stored user email is read
 * from preferences so the form can be prefilled.
 */
package com.alnetor.ewaapp.feedback.presentation;

import com.alnetor.commonui.moxy.BaseMoxyPresenter;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class NewFeedBackPresenter extends BaseMoxyPresenter<NewFeedBackView> {

	private final NewFeedBackRepository mNewFeedBackRepository;
	private final PreferencesManager mPrefManager;
	private final ErrorHandler mErrorHandler;

	public NewFeedBackPresenter(NewFeedBackRepository newFeedBackRepository, PreferencesManager prefManager, ErrorHandler errorHandler) {
		mNewFeedBackRepository = newFeedBackRepository;
		mPrefManager = prefManager;
		mErrorHandler = errorHandler;
	}

	void sendFeedback(String email, String message, String sourcePageType, String categoryType, String exerciseId) {
		// Without a connection no request is made and no progress is shown, so only the connection
		// error reaches the view.
		if (NetworkUtils.isNetworkAvailable()){
			getViewState().showProgress();
			untilDestroy(mNewFeedBackRepository.sendFeedBack(email, message, sourcePageType, categoryType, exerciseId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(success -> {
						getViewState().hideProgress();
						// A false result is treated as a server error rather than as an exception,
						// and the form stays open.
						if(success) {
							getViewState().finishWithSuccess();
						} else {
							getViewState().showError(R.string.errorServer);
						}
					}, error -> {
						// Progress is hidden on both result paths before any message is shown, so
						// a failure does not leave the overlay visible.
						Timber.e(error);
						getViewState().hideProgress();
						getViewState().showError(mErrorHandler.getMessageByError(error, null));
					})
			);
		} else {
			getViewState().showError(R.string.please_check_connection_message);
		}
	}

	String getUserEmail() {
		return mPrefManager.getUserEmail();
	}


}
