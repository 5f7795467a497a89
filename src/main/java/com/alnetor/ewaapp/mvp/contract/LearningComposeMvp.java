/*
 * Compose exercise contract: its view also shows compose models, and its presenter is told when
 * learning is completed.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.ComposeViewModel;

import java.util.Collection;

public interface LearningComposeMvp {

    interface View extends LearningMvp.View {
        void showComposeWords(Collection<ComposeViewModel> words);
    }

    interface Presenter extends LearningMvp.Presenter<View> {
        void onLearningCompleted();
    }
}
