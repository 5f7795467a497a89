/*
 * Builds multiple-choice translation cards. Each loaded word becomes a card with a prompt and up
 * to four shuffled options: the correct one plus up to three wrong ones taken from the other
 * loaded words. mReverted swaps the prompt and answer sides, and it is read when cards are built,
 * so setReverted must come before processWords. Answers are recorded as ids in two lists. In
 * repeat mode, closing first marks the correctly answered words as repeated through
 * dictionaryInteractor and then runs the base close.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LearningTranslationPresenter extends BaseLearningPresenter<LearningTranslateMvp.View> implements LearningTranslateMvp.Presenter {

    /**
     * Rebuilt on every processWords call. This same instance is passed to the view.
     */
    private List<TranslationViewModel> mTranslations = new ArrayList<>();
    private List<String> repeatedWordIds = new ArrayList<>(); // successfully repeated words
    private List<String> notRepeatedWordIds = new ArrayList<>(); // words, repeated incorrectly
    /**
     * When false, the prompt is the origin and the options are meanings. When true, the two are
     * swapped.
     */
    private boolean mReverted = false;

    public LearningTranslationPresenter(ApiClient apiClient,
                                        PreferencesManager preferencesManager,
                                        DbProviderFactory dbProviderFactory,
                                        DictionaryInteractor dictionaryInteractor,
                                        FieldsHelper fieldsHelper,
                                        QdslHelper qdslHelper,
                                        UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean repeat) {
        // Progress is shown before loading and hidden in doOnTerminate, so it goes away on success
        // and on error alike.
        getView().showProgress();
        Single<List<WordViewModel>> wordsSingle = words.isEmpty() ? getWordsSingle(repeat) : Single.just(words);
        wordsSingle
                .flatMap(it -> Single.fromCallable(() -> {
                    mWords.clear();
                    mTranslations.clear();
                    mWords.addAll(it);

                    for (WordViewModel word : mWords) {
                        mTranslations.add(new TranslationViewModel(word.getId(),
                                getOrigin(word),
                                word.getOrigin(),
                                word.getTranscription(),
                                word.getAudio(),
                                createMeaningViewModels(word, repeat ? it : mWords),
                                mReverted,
                                false));
                    }
                    return mTranslations;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().dismissProgress())
                .subscribe(
                    translations -> {
                        // Cards are delivered before showData switches the screen to its content.
                        getView().showTranslationWords(translations);
                        getView().showData();
                    },
                    e -> getView().showError(e)
                );
    }

    /**
     * Prompt text. When reverted, the word's meanings are joined with ", ", so ["a", "b"] becomes
     * "a, b".
     */
    private String getOrigin(WordViewModel word) {
        return mReverted ? TextUtils.join(", ", word.getMeaning()) : word.getOrigin();
    }

    /**
     * Answer text, always the opposite side from getOrigin for the same mReverted value.
     */
    private String getMeaning(WordViewModel word) {
        return mReverted ? word.getOrigin() : TextUtils.join(", ", word.getMeaning());
    }

    private List<MeaningViewModel> createMeaningViewModels(WordViewModel word) {
        return createMeaningViewModels(word, mWords);
    }

    /**
     * Picks wrong options from data minus the word itself, which is matched by equals. With 10
     * words there are 9 candidates, so count is 3 and the card has 4 options. With 2 words it has
     * 2 options, and with 1 word only the correct one.
     */
    private List<MeaningViewModel> createMeaningViewModels(WordViewModel word, List<WordViewModel> data) {
        List<MeaningViewModel> optionsViewModels = new ArrayList<>();
        List<WordViewModel> options = new ArrayList<>(data);
        options.remove(word);

        int count = Math.min(3, options.size()); // we show 4 word translations - one correct and 3 incorrect
        for (int i = 0; i < count; i++) {
            // Shuffling and then taking the first item picks a random candidate. Removing it
            // afterwards stops the same word from being picked twice.
            Collections.shuffle(options); // mix different meanings
            WordViewModel wordViewModel = options.get(0); // take a random remaining word as a wrong option

            optionsViewModels.add(new MeaningViewModel(getMeaning(wordViewModel), false));
            options.remove(wordViewModel);
        }

        optionsViewModels.add(new MeaningViewModel(getMeaning(word), true));
        // The correct option was added last, so this shuffle places it at a random position.
        Collections.shuffle(optionsViewModels); // finally mix meanings
        return optionsViewModels;
    }

    @Override
    public void setReverted(boolean reverted) {
        mReverted = reverted;
    }

    @Override
    public void onWordTranslated(TranslationViewModel translationViewModel, boolean isTranslatedCorrectly) {
        if (isTranslatedCorrectly && !notRepeatedWordIds.contains(translationViewModel.getId())) {
            repeatedWordIds.add(translationViewModel.getId());
        } else if (!notRepeatedWordIds.contains(translationViewModel.getId())) {
            notRepeatedWordIds.add(translationViewModel.getId());
        }
    }

    @Override
    public void onCloseClicked(boolean isRepeat) {
        // The server is updated only in repeat mode and only when at least one word was answered
        // correctly. In every other case the base close runs at once.
        if (isRepeat && !repeatedWordIds.isEmpty()) {
            getView().showProgressDialog();
            dictionaryInteractor
                    .setWordsAsRepeated(repeatedWordIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(getView()::dismissProgressDialog)
                    .subscribe(
                        () -> LearningTranslationPresenter.super.onCloseClicked(isRepeat),
                        Timber::e
                    );
        } else {
            super.onCloseClicked(isRepeat);
        }
    }

    @Override
    public Collection<WordViewModel> getSuccessfullyRepeatedWords() {
        List<WordViewModel> successfullyRepeatedWords = new ArrayList<>();

        for (WordViewModel word : getWords()) {
            if (repeatedWordIds.contains(word.getId()))
                successfullyRepeatedWords.add(word);
        }

        return successfullyRepeatedWords;
    }
}
