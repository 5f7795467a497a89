/*
 * Contract for one page of the word selection screen, bound to a single material through setData.
 * The page shows the material's words either as a list or as cards, can add words and cards to
 * what it already shows, and reports selection and word status changes. Its view builds on
 * BaseMvpView and redeclares showProgress.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.List;

public interface WordSelectionPageMvp {
    interface View extends BaseMvpView {
        void addWords(List<WordViewModel> words);
        void notifyAllWordsSelected(String materialId, String materialType);
        void notifyWordStateChanged(String status, WordViewModel wordViewModel);
        void notifyWordMarkedAsKnown(WordViewModel word);
        void setSelectedWords(List<WordViewModel> words);
        void hideProgress();
        @Override
        void showProgress();
        /**
         * Gives the page a distinct state for when loading yields no words.
         */
        void showNothingFoundError();

        void showWordSelectionList();

        void showWordSelectionCards();

        void addWordCards(List<WordCardViewModel> cards);

        void setCardWords(List<WordCardViewModel> cards);

        void setListWords(List<WordViewModel> words);

        void showDirectionSign();

        void hideDirectionSign();
    }

    interface Presenter extends DataPresenter<View> {
        /**
         * Binds the page to one material by its id and type.
         */
        void setData(String materialId, String type);
        void onPageSelected(int position, int state);
        void onViewCreated();
        /**
         * status is a word status string, as in the other contracts.
         */
        void onWordStateChanged(String status, WordViewModel word);
    }
}
