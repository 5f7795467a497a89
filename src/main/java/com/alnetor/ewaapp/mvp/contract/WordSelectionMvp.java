/*
 * Contract for the word selection screen, which spans learning materials shown as pages. The
 * presenter is configured by setData, tracks the words selected for learning, and asks the view to
 * start the learning screen after the user confirms. The view exposes what it updates: material
 * pages, a bottom sheet with selected and total counts, list or cards mode, page progress and
 * navigation.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.List;

public interface WordSelectionMvp {
    interface View extends MvpPemView {
        void showSearchActivity();
        void setHomeAsUpEnabledIcon(int resId);
        /**
         * curPosition is the index within learningMaterials of the page to show.
         */
        void setLearningMaterials(int curPosition, List<LearningMaterialViewModel> learningMaterials);
        /**
         * Carries the number of unknown words for the dialog to display.
         */
        void showSelectionDoneDialog(int unknownWordsCount);
        /**
         * isRepeated tells the learning screen whether this is a repetition session.
         */
        void startLearningActivity(String materialId, String materialType, boolean isRepeated);
        void hidePageLoadingProgressBar();
        void showPageLoadingProgressBar();
        /**
         * Takes the selected count and the total count together, e.g. 3 of 20.
         */
        void updateBottomSheetHeader(int selectedWordsCount, int totalWordsCount);
        void notifySelectedWordsListChanged(String status, WordViewModel wordViewModel);
        void setSelectedWords(List<WordViewModel> words);
        void goBack();
        void setWordSelectionMode(int mode);

        void startMainActivity();
    }

    interface Presenter extends DataPresenter<View> {
        void onAllMaterialWordsSelected(String materialId, String materialType);
        void onSearchClicked();
        void onStartLearningConfirmed();
        void onSelectedWordSelectionChanged(WordViewModel wordViewModel, boolean selected);
        void onWordStateChanged(String status, WordViewModel word);
        /**
         * Takes the whole initial setup in one call: materials type, start page, whether to set up
         * the learning tab, repetition mode, whether to show added words, and a material opened
         * from the library along with its level name.
         */
        void setData(String materialsType, int curPosition, boolean setUpLearningTab, boolean isRepeated, boolean showAddedWords, LearningMaterialViewModel fromLibraryMaterial, String clickedMaterialLevelName);
        void onBackPressed();
        void onBottomSheetHeaderClicked();
        void onBottomSheetHide();
        void onActivateCardsModeClicked();
        void onActivateListModeClicked();
    }
}
