/*
 * Translation exercise contract: the view shows translation models and its own progress dialog,
 * and the presenter records whether each word was translated correctly.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;

public interface LearningTranslateMvp {

    interface View extends LearningMvp.View {
        void showTranslationWords(Collection<TranslationViewModel> words);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    interface Presenter extends LearningMvp.Presenter<View> {

        /**
         * success tells whether this word's translation was right.
         */
        void onWordTranslated(TranslationViewModel word, boolean success);

        void setReverted(boolean reverted);

        /**
         * Kept apart from getWords, which returns every loaded word.
         */
        Collection<WordViewModel> getSuccessfullyRepeatedWords();
    }

}
