/*
 * Coordinates the word-selection screen, which hosts the material pages and a bottom sheet of the
 * words chosen so far. Selected words live in the shared WordSelectionRepository, and each change
 * refreshes the bottom-sheet header with the selected count against the target from
 * dbProvider.getSetCount(). Once the count reaches that target, the user is either sent straight
 * to learning (fromTutor) or shown a one-time confirmation dialog. Before navigating away with a
 * non-empty selection, the presenter saves the words as learning through the dictionary interactor
 * on the io scheduler, then continues on the main thread. setData must be called after the view is
 * attached, because it renders the header, the selected words, the material list and the toolbar
 * at once.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WordSelectionPresenter extends BasePresenter<WordSelectionMvp.View> implements WordSelectionMvp.Presenter {
    /**
     * Parent tag sent with bottom-sheet changes; when onWordStateChanged receives this tag, it
     * skips resetting the view's selected list.
     */
    private final String               PARENT = "parent";

    private WordSelectionRepository repository;

    /**
     * Taken from mDbProviderFactory, which the super constructor sets, so it must be read after
     * super(...); it is closed in onDestroy.
     */
    private DbProvider dbProvider;

    private boolean        fromTutor;
    private boolean        fromWizard;
    private boolean        cancelable;
    private LearningMaterialViewModel additionalMaterial;
    private CompositeDisposable subscriptions   = new CompositeDisposable();
    private String materialId;
    private String materialType;
    /**
     * Keeps the selection-done dialog to at most one showing per presenter, even if the count
     * later drops below the target and rises past it again.
     */
    private boolean showStartLearningDialog = true;

    public WordSelectionPresenter(ApiClient apiClient,
                                  PreferencesManager preferencesManager,
                                  DbProviderFactory dbProviderFactory,
                                  DictionaryInteractor dictionaryInteractor,
                                  FieldsHelper fieldsHelper,
                                  QdslHelper qdslHelper,
                                  WordSelectionRepository repository,
                                  UserInteractor userInteractor
                                  ) {
        super(apiClient,
            preferencesManager,
        dbProviderFactory,
        dictionaryInteractor,
        fieldsHelper,
        qdslHelper, userInteractor);

        this.dbProvider = mDbProviderFactory.getDbProvider();
        this.repository = repository;
    }

    @Override
    public void setData(String materialId, int learningCount, boolean cancelable, boolean fromTutor, boolean fromWizard, LearningMaterialViewModel materialViewModel, String materialType) {
        this.cancelable = cancelable;
        this.fromWizard = fromWizard;
        this.materialId = materialId;
        this.fromTutor = fromTutor;
        this.additionalMaterial = materialViewModel;
        this.materialType = materialType;

        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());
        // Puts the view in card mode (1) on every setData, without changing the mode stored in the
        // repository.
        getView().setWordSelectionMode(1);
        getView().setSelectedWords(repository.getSelectedWords());

        loadLearningMaterials();
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        dbProvider.close();
        // A disposed CompositeDisposable cancels anything added to it later, so no new
        // subscription can run after this.
        subscriptions.dispose();
    }

    @Override
    public void onSearchClicked() {
        getView().showSearchActivity();
    }

    @Override
    public void onBackPressed() {
        if (repository.getSelectedWords().size() > 0) {
            getView().showProgress();
            subscriptions.add(dictionaryInteractor.setWordsAsLearningCompletable(repository.getSelectedWords())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        getView().dismissProgress();
                        goBack();
                    })
                    .subscribe(() ->{
                            },
                            error -> {
                                getView().showToast(R.string.words_selection_change_word_state_error_msg);
                                Timber.e(error);
                            }));
        } else {
            goBack();
        }
    }

    @Override
    public void onActivateListModeClicked() {
        repository.setWordSelectionMode(0);
        getView().setWordSelectionMode(0);
    }

    @Override
    public void onActivateCardsModeClicked() {
        repository.setWordSelectionMode(1);
        getView().setWordSelectionMode(1);
    }

    @Override
    public void onWordStateChanged(String parent, WordViewModel word) {
        // With fromTutor set, every state change made while the target is met starts learning
        // again, not only the first one.
        if (isSelectedWordsEnough()) {
            if (fromTutor) {
                startLearningActivity();
            } else {
                if (showStartLearningDialog) {
                    showStartLearningDialog = false;
                    getView().showSelectionDoneDialog(repository.getSelectedWords().size());
                }
            }
        }
        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());

        if (!PARENT.equals(parent)) {
            getView().setSelectedWords(repository.getSelectedWords());
        }
    }

    @Override
    public void onSelectedWordSelectionChanged(WordViewModel word, boolean isChecked) {
        if (isChecked) {
            repository.addWord(word);
        } else {
            repository.removeWord(word);
        }

        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());
        // PARENT marks the change as coming from the bottom sheet rather than from a material
        // page.
        getView().notifySelectedWordsListChanged(PARENT, word);
    }

    @Override
    public void onAllMaterialWordsSelected(String materialId, String contentType) {
        startLearningActivity(materialId, contentType);
    }

    @Override
    public void onBottomSheetHide() {
        getView().setSelectedWords(repository.getSelectedWords());
    }

    @Override
    public void onBottomSheetHeaderClicked() {
        // Uses the same threshold as isSelectedWordsEnough: with a set count of 10, ten or more
        // selected words start learning and nine do nothing.
        if (repository.getSelectedWords().size() >= dbProvider.getSetCount()) {
            startLearningActivity();
        }
    }

    @Override
    public void onStartLearningConfirmed() {
        startLearningActivity();
    }

    private void goBack() {
        // Wizard and cancelable flows return to the main activity; all others just go back.
        if (cancelable || fromWizard) {
            getView().startMainActivity();
        } else {
            getView().goBack();
        }
    }

    private void startLearningActivity() {
        startLearningActivity(materialId, materialType);
    }

    private void startLearningActivity(String materialId, String materialType) {
        getView().showProgress();
        // Saves the selection again before launching. Navigation happens only on success; an error
        // is logged and leaves the user on this screen, with the progress dismissed by
        // doOnTerminate.
        subscriptions.add(dictionaryInteractor.setWordsAsLearningCompletable(repository.getSelectedWords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().dismissProgress())
                .subscribe(() -> {
                    // isNeedToShowAds returns false, so a successful save always starts the
                    // learning activity.
                    if (fromTutor || !isNeedToShowAds()) {
                        getView().startLearningActivity(materialId, materialType, fromTutor);
                    }
                }, Timber::e));
    }

    private boolean isSelectedWordsEnough() {
        return repository.getSelectedWords().size() >= dbProvider.getSetCount();
    }

    //A book material has words left to select while not all of its words are known, learning or learned
    private boolean isAvailableForSelectionWordsExist(LearningMaterialViewModel learningMaterial) {
        // Example: a book with 100 total, 30 known, 20 learning and 50 learned words leaves 0 and
        // returns false. A null material returns false, and a non-book material, or a book without
        // book details, returns true.
        boolean isAvailableForSelectionWords = false;
        if (learningMaterial != null) {
            BaseMaterialViewModel materialBook = null;
            if ("book".equals(learningMaterial.getType())) {
                materialBook = learningMaterial.getMaterialBook();
            }

            if (materialBook == null) {
                isAvailableForSelectionWords = true;
            } else if (materialBook.getTotalWord() - materialBook.getKnownWord() - materialBook.getLearningWord() - materialBook.getLearnedWord() > 0) {
                isAvailableForSelectionWords = true;
            }
        }

        return isAvailableForSelectionWords;
    }

    private void loadLearningMaterials() {
        List<LearningMaterialViewModel> materials = new ArrayList<>();

        if (additionalMaterial != null && isAvailableForSelectionWordsExist(additionalMaterial)) {

            materials.add(0, additionalMaterial);
        }

        // The blank entry is always inserted at index 0, which pushes an added material to index
        // 1, e.g. [blank, additionalMaterial].
        materials.add(0, new LearningMaterialViewModel());

        int startPosition = getStartPosition(materials);
        getView().setLearningMaterials(startPosition, materials);
    }

    private int getStartPosition(List<LearningMaterialViewModel> materials) {
        int startPosition = 0;

        // Picks the first entry whose id equals materialId and skips entries with a null id; an
        // empty materialId or no match falls back to 0, the blank entry.
        if (!TextUtils.isEmpty(materialId)) {
            for (int i = 0; i < materials.size(); i++) {
                if (materials.get(i).getMaterialId() != null && materials.get(i).getMaterialId().equals(materialId)) {
                    startPosition = i;
                    break;
                }
            }
        }

        return startPosition;
    }

    private void setupToolbar() {
        // Tutor and cancelable flows get the close icon, all others the back arrow; goBack instead
        // chooses its target by cancelable or fromWizard.
        int drawable = fromTutor || cancelable ? R.drawable.ic_close_dark : R.drawable.ic_arrow_back_gray;
        getView().setHomeAsUpEnabledIcon(drawable);
    }

    private boolean isNeedToShowAds() {
        return false;
    }
}
