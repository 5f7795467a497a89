/*
 * Complaint contract: the presenter sends a text, and the view toggles progress and learns of
 * success or of the error that failed the send.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ReleaseComplainMvp {

    interface View extends MvpView {

        void showProgress(boolean show);

        void onComplainSendSuccess();

        void onComplainSendError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void sendComplain(String text);
    }

}
