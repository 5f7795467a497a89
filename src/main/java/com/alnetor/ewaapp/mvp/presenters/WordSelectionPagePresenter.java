/*
 * Drives one page of recommended words for a single material, shown either as a list or as swipe
 * cards depending on the repository's selection mode. getRecommendedWords fetches words from the
 * API in pages of PAGE_LIMIT, turns them into WordCardViewModel items, appends them to origin and
 * pushes them to the view; onPageSelected prefetches the next page as the user nears the end. When
 * onViewCreated runs again on the same presenter and origin already holds cards, it redraws from
 * memory instead of refetching. Selection changes go to the shared WordSelectionRepository and are
 * broadcast with materialId as the parent. setData must run before the first fetch, because
 * materialId and contentType are sent with every request.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.model.WordsSelectionResponseModel;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.models.WordSelectionCard;
import com.alnetor.ewaapp.models.WordSelectionCardType;
import com.alnetor.ewaapp.mvp.contract.WordSelectionPageMvp;
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WordSelectionPagePresenter extends BasePresenterN<WordSelectionPageMvp.View> {
    /**
     * Page size for each request; a response with exactly this many items is taken to mean more
     * pages may exist.
     */
    private static final int PAGE_LIMIT = 50;

    private PronunciationPlayerManager pronunciationPlayerManager;
    private WordSelectionRepository repository;
    private ApiService apiService;
    private DictionaryInteractor         interactor;
    private QdslHelper										qdsHelper;
    private String							materialId;
    private String				contentType;

    /**
     * Replaced in onViewCreated because onDestroy disposes it, and a disposed CompositeDisposable
     * immediately disposes anything added to it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every card loaded so far across all pages, in arrival order, with sharing cards left out;
     * both the list and the card views are rebuilt from it.
     */
    private List<WordCardViewModel> origin         = new ArrayList<>();
    private List<WordCardViewModel> redemedCards  = new ArrayList<>();
    /**
     * Guards against overlapping fetches. It is cleared on success, on error and in onDestroy,
     * since a disposed request never reaches either callback.
     */
    private boolean                 requestInProgress = false;
    private boolean                 hasMore           = true;
    /**
     * Offset for the next page request. It counts every item the server returned, including the
     * sharing cards that get filtered out, so the offset stays aligned with the server's ordering.
     * Example: a page of 50 items with 2 sharing cards adds 48 cards to origin but 50 here.
     */
    private int                     loadedItemsCount  = 0;

    public WordSelectionPagePresenter(DictionaryInteractor interactor,
                                      QdslHelper qdslHelper,
                                      PronunciationPlayerManager pronunciationPlayerManager,
                                      WordSelectionRepository repository,
                                      ApiService apiService) {
        this.pronunciationPlayerManager = pronunciationPlayerManager;
        this.repository = repository;
        this.apiService = apiService;
        this.interactor = interactor;
        qdsHelper = qdslHelper;
    }

    public void onPageResumed() {
        // Mode 0 means the list view; any other value shows cards.
        if (repository.getWordSelectionMode() == 0) {
            getView().showWordSelectionList();
        } else {
            getView().showWordSelectionCards();
        }
    }

    public void onViewCreated() {
        disposables = new CompositeDisposable();
        // The first creation fetches page one from offset 0. Otherwise the view is rebuilt from
        // origin, and the card view leaves out words already selected in the repository.
        if (origin.isEmpty()) {
            getRecommendedWords(apiService.getRecommendedWords(PAGE_LIMIT, 0, materialId, contentType, qdsHelper.getGetWordsFields()).map(response -> response.getResult()));
        } else{
            getView().hideProgress();
            getView().setListWords(getWordsForList(origin));
            getView().setSelectedWords(repository.getSelectedWords());
            getView().setCardWords(getWordsForCards(origin));
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels the pending request so its callbacks never run. requestInProgress is
        // reset so that a later onViewCreated or onPageSelected can fetch again.
        disposables.dispose();
        disposables.clear();
        requestInProgress = false;
    }

    public void onWordSelectionChanged(WordViewModel word, boolean isSelected, int countSelectedWordsInPage, int countWordsPage) {
        if (isSelected) {
            setAsLearning(word);
        } else {
            repository.removeWord(word);
            getView().notifyWordStateChanged(materialId, word);
        }
        // All-selected is reported only once the last page has arrived (hasMore false) and the
        // caller's counts show every word on the page selected, e.g. 37 of 37 with no further
        // page.
        if (countSelectedWordsInPage == countWordsPage && !hasMore) {
            getView().notifyAllWordsSelected(materialId, contentType);
        }
    }

    public void onWordStateChanged(String parent, WordViewModel word) {
        // Reacts only to changes broadcast by another page: the parent must differ from this
        // page's materialId, and a null materialId matches only a null parent.
        if ((materialId == null && parent != null) || (materialId != null && !materialId.equals(parent))) {
            if (origin.contains(word)) {
                if (repository.getWordSelectionMode() == 0) {
                    getView().setSelectedWords(repository.getSelectedWords());
                } else {
                    getView().setCardWords(getWordsForCards(origin));
                }
            }
        }
    }

    public void onCardMarkedAsKnown(WordCardViewModel cardViewModel) {
        // Fire-and-forget on the io scheduler, with failures only logged. The view update and the
        // removal from origin happen at once, without waiting for the result.
        interactor.setWordAs(cardViewModel.word, "known", true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(() -> {
            }, Timber::e);
        getView().notifyWordMarkedAsKnown(cardViewModel.word);
        origin.remove(cardViewModel);
    }

    public void onCardAddedToLearning(WordCardViewModel cardViewModel) {
        setAsLearning(cardViewModel.word);
    }

    public void onWordSelectionModeChanged() {
        if (getView() != null) {
            if (repository.getWordSelectionMode() == 0) {
                getView().setSelectedWords(repository.getSelectedWords());
                getView().showWordSelectionList();
            } else {
                getView().setCardWords(getWordsForCards(origin));
                getView().showWordSelectionCards();
            }
        }
    }

    public void setData(String materialId, String contentType) {
        this.materialId = materialId;
        this.contentType = contentType;
    }

    public void onRetry() {
        getView().showProgress();
        // Restarts from offset 0; the loaded cards are appended to origin, not swapped in for it.
        getRecommendedWords(apiService.getRecommendedWords(PAGE_LIMIT, 0, materialId, contentType, qdsHelper.getGetWordsFields()).map(response -> response.getResult()));
    }

    public void onPageSelected(int selectedPageIndex, int countRecommendedWords) {
        // The early return also skips the direction sign, so the sign is not shown while a fetch
        // is running or when the page has no cards.
        if (requestInProgress || countRecommendedWords == 0) { return; }

        // Prefetches when ten or fewer cards remain after the selected one. Example: with 50
        // cards, index 39 gives 50 - 40 = 10 and triggers a fetch from offset loadedItemsCount;
        // index 38 gives 11 and does not.
        if (hasMore && countRecommendedWords - (selectedPageIndex + 1) <= 10) {
            getRecommendedWords(apiService.getRecommendedWords(PAGE_LIMIT, loadedItemsCount, materialId, contentType, qdsHelper.getGetWordsFields()).map(response -> response.getResult()));
        }

        if (getView() != null) {
            getView().showDirectionSign();
        }
    }

    public void onMaterialWordsSelected() {
        getView().notifyAllWordsSelected(materialId, contentType);
    }

    private void setAsLearning(WordViewModel word) {
        // Adds the word to the shared repository, plays its audio and broadcasts with this page's
        // materialId as the parent, so onWordStateChanged on this page skips the event if it comes
        // back here.
        if (word != null) {
            repository.addWord(word);
            pronunciationPlayerManager.play(word.getAudio());
            getView().notifyWordStateChanged(materialId, word);
        } else {
            Timber.e("WordSelectionPagePresenter, setAsLearning. Word is null!");
        }
    }

    private void getRecommendedWords(Single<WordsSelectionResponseModel> recommendedWordsRequest) {
        // A second call made while one is pending is dropped, not queued.
        if (requestInProgress) {
            return;
        }
        requestInProgress = true;

        // observeOn comes before map, so the conversion and the updates to hasMore and
        // loadedItemsCount run on the main thread, alongside the rest of the presenter's state.
        Disposable subscribe = recommendedWordsRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(selection -> {
            hasMore = selection.getItems() != null && selection.getItems().size() == PAGE_LIMIT;
            List<WordCardViewModel> array = new ArrayList<>();
            if (selection.getItems() != null) {
                loadedItemsCount += selection.getItems().size();
                for (WordSelectionCard modelCard : selection.getItems()) {
                    if (modelCard.getType() != WordSelectionCardType.TYPE_SHARING) {
                        WordCardViewModel card = new WordCardViewModel();
                        // A card with no word is still added, with a null word and no cardId;
                        // getWordsForList drops it from the list view.
                        if (modelCard.getWord() != null) {
                            card.word = new WordViewModel().read(modelCard.getWord());
                            card.cardId = card.word.getId();
                        }
                        array.add(card);
                    }
                }
            }
            return array;
        }).doOnEvent((array, throwable) -> { if (getView() != null) getView().hideProgress();}).subscribe(this::onRecommendedWordsLoaded, this::onRecommendedWordsLoadingError);
        disposables.add(subscribe);
    }

    private void onRecommendedWordsLoaded(List<WordCardViewModel> selection) {
        requestInProgress = false;
        origin.addAll(selection);

        if (getView() != null) {
            // The selection was already added to origin, so the nothing-found error shows only
            // when no page has ever yielded a card. Otherwise only the new page is passed to
            // addWordCards and addWords, which append it.
            if (selection.isEmpty() && origin.isEmpty()) {
                getView().showNothingFoundError();
            } else {
                getView().addWordCards(getWordsForCards(selection));
                getView().addWords(getWordsForList(selection));
            }
        }
    }

    private List<WordCardViewModel> getWordsForCards(List<WordCardViewModel> original) {
        // A copy of the input is filtered, so the caller's list is left untouched.
        List<WordCardViewModel> list = new ArrayList<>(original);
        List<WordViewModel> wordViewModels = repository.getSelectedWords();
        for (WordViewModel wordViewModel: wordViewModels) {
            for (WordCardViewModel cardViewModel: original) {
                // Matching is by reference (==), so a selected word counts only if it is the very
                // object held in the card.
                if (cardViewModel.word == wordViewModel) {
                    list.remove(cardViewModel);
                }
            }
        }
        return list;
    }

    private void onRecommendedWordsLoadingError(Throwable throwable) {
        requestInProgress = false;
        if (getView() != null) {
            // After a failed later page, the cards already shown stay and the failure is only
            // logged; the empty-state error appears only when nothing was ever loaded.
            if (origin.isEmpty()) {
                getView().showNothingFoundError();
            }
        }

        Timber.e(throwable, "Failed to get recommended words");
    }

    private List<WordViewModel> getWordsForList(List<WordCardViewModel> original) {
        List<WordViewModel> list = new ArrayList<>();
        for (WordCardViewModel cardViewModel: original) {
            // Cards without a word have nothing to list, so they are skipped.
            if (cardViewModel.word != null) {
                list.add(cardViewModel.word);
            }
        }
        return list;
    }
}
