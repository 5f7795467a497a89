/*
 * Pairs learning contract whose presenter adds only a request to move to the next set.
 */
package com.alnetor.ewaapp.mvp.contract;

public interface LearningPairsMvp {

    interface View extends LearningMvp.View {

    }

    interface Presenter extends LearningMvp.Presenter<View> {

        void onNextSet();
    }

}
