/*
 * Card learning contract that reuses the shared learning view and presenter, adding a reaction to
 * a selected word and a learned action.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.WordViewModel;

public interface LearningCardsMvp {

    interface View extends LearningMvp.View {

    }

    interface Presenter extends LearningMvp.Presenter<View> {

        void onWordSelected(WordViewModel item);

        void onLearnedClick();
    }
}
