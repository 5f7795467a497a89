/*
 * New password contract: the presenter takes the password and its confirmation, and the view
 * toggles progress and learns of success or the error.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SettingsNewPasswordMvp {

    interface View extends MvpView {

        void showProgress(boolean show);

        void onSetNewPasswordSuccess();

        void onSetNewPasswordError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void setNewPassword(String password, String confirmation);
    }
}
