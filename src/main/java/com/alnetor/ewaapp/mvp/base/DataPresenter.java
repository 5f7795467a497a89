/*
 * Adds four parameterless lifecycle callbacks (create, start, stop and destroy) to a Mosby
 * presenter bound to a view type.
 */
package com.alnetor.ewaapp.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface DataPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
