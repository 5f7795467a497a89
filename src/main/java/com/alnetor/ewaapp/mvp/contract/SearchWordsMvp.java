/*
 * Word search contract. The presenter runs paged searches scoped to a material and reacts to item
 * clicks, a request to write a new word, and status changes. The view renders results, recent
 * words, errors, word dialogs and a progress bar.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;

public interface SearchWordsMvp {

    interface View extends MvpView {

        /**
         * Results arrive with the query they answer and the total page count.
         */
        void updateWords(String query, Collection<WordViewModel> words, int maxPages);

        void updateRecentWords(Collection<WordViewModel> words);

        void showError(Throwable error);

        void showWordDialog(WordViewModel word);

        void showNewWordDialog();

        void showProgressBar(boolean show);
    }

    interface Presenter extends DataPresenter<View> {

        /**
         * page selects which page of results to fetch for the query within the material.
         */
        void onSearch(String query, String materialId, int page);

        void onItemClick(WordViewModel word);

        void onWrite();

        /**
         * Identifies the word by material id and word id together with its new status.
         */
        void onStatusChanged(String status, String materialId, String wordId);

    }
}
