/*
 * Contract between a single word card screen and its presenter. The presenter marks the word as
 * learning or known and hands the view the word with its prior status. The view reports when its
 * status-change animation ends, and the presenter then closes it.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ChooseWordStateMvp {

    interface View extends MvpView {

        void close();

        /**
         * previousStatus holds the status before the change; ChooseWordStatePresenter passes
         * "regular" when the word had none.
         */
        void notifyWordStateChanged(WordViewModel word, String previousStatus);

        void setupWordCard(WordViewModel word);
    }

    interface Presenter extends DataPresenter<View> {
        void onResume();
        void onWordStateChangingAnimationFinished();

        /**
         * In ChooseWordStatePresenter, playPronunciation makes onResume play the word's audio
         * once.
         */
        void setData(WordViewModel wordViewModel, boolean playPronunciation);

        void onWordMarkedAsLearning();

        void onWordMarkedAsKnown();

        void onViewCreated();
    }
}
