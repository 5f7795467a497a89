/*
 * Shared contract for learning screens. The presenter loads words from a material or from a passed
 * list, keeps them, and drives the view to show them, close the screen, open the next one or
 * finish.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;
import java.util.List;

public interface LearningMvp {

    interface View extends MvpPemView {
        void showWords(Collection<WordViewModel> words);

        void openNextActivity();

        void closeScreen();

        void showData();

        void onScreenFinished();
    }

    /**
     * Generic over the view type so that each learning screen binds its own View subtype.
     */
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * In BaseLearningPresenter an empty list makes the presenter fetch words itself.
         */
        void processWords(List<WordViewModel> words, boolean isRepeated);

        void processMaterial(String materialId, String materialType);

        void setIsFromTutor(boolean fromTutor);

        void onCloseClicked(boolean isRepeated);

        /**
         * BaseLearningPresenter returns its own live list, not a copy.
         */
        Collection<WordViewModel> getWords();
    }
}
