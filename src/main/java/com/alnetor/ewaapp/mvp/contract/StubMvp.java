/*
 * A Mosby view and presenter pair that declares no methods of its own.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface StubMvp {
    interface StubView extends MvpView {

    }

    interface StubPresenter extends MvpPresenter<StubView> {

    }
}
