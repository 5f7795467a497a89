/*
 * A deprecated Mosby view contract for screens that report errors, show plain or toast messages
 * from text or a resource id, and show or hide a progress indicator.
 */
package com.alnetor.ewaapp.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

@Deprecated
public interface MvpPemView extends MvpView {
    void showError(Throwable error);
    void showMessage(CharSequence msg);
    void showMessage(int resId);
    void showToastError(Throwable error);
    void showToast(int resId);
    void dismissProgress();
    void showProgress();
}
