/*
 * startActivity packs the words into the intent, copied into an ArrayList of parcelables, along
 * with the material and repeat flags. onCreate injects, then fills the title and word list. It
 * then calls setWordsAsLearned, unless the run is a repeat or the saved state shows the marking
 * already succeeded. That method chains the local marking with sequential stats updates on the io
 * scheduler and reports back on the main thread. Success sets mWordsLearned, which
 * onSaveInstanceState keeps across re-creation; onDestroy disposes the running chain.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.domain.interactors.ExtensionsKt;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Last screen of a learning set: the studied words are marked learned (locally, then synced, and
 * counted in the user's word stats) and listed. Continue closes the screen.
 */
public class LearningFinishedActivity extends BaseActivity {

    private static final String EXTRA_WORDS_LIST = "EXTRA_WORDS_LIST";
    private static final String EXTRA_MATERIAL_ID = "EXTRA_MATERIAL_ID";
    private static final String EXTRA_MATERIAL_TYPE = "EXTRA_MATERIAL_TYPE";
    private static final String EXTRA_REPEAT = "EXTRA_REPEAT";
    private static final String EXTRA_FROM_TUTOR = "EXTRA_FROM_TUTOR";
    private static final String STATE_WORDS_LEARNED = "STATE_WORDS_LEARNED";

    @Inject
    DictionaryInteractor mInteractor;
    @Inject
    ApiClient mApiClient;
    @Inject
    PreferencesManager mPreferencesManager;
    @Inject
    AdAnalyticsEventHelper adAnalyticsEventHelper;
    @Inject
    UserInteractor userInteractor;
    @Inject
    InstallDateStorageHelper installDateStorageHelper;
    @Inject
    FieldsHelper mFieldsHelper;

    private Disposable mDisposable;
    /**
     * True only after the whole chain completed; if the activity is destroyed before that, the
     * chain is disposed, the flag is saved as false and the re-created screen starts the marking
     * again.
     */
    private boolean mWordsLearned;

    public static void startActivity(Context context, Collection<WordViewModel> words, String materialId,
                                     String materialType, boolean repeat, boolean fromTutor) {
        // The copy is needed because the extra takes an ArrayList; a null words collection throws
        // here.
        Intent intent = new Intent(context, LearningFinishedActivity.class)
                .putParcelableArrayListExtra(EXTRA_WORDS_LIST, new ArrayList<>(words))
                .putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, materialType)
                .putExtra(EXTRA_REPEAT, repeat)
                .putExtra(EXTRA_FROM_TUTOR, fromTutor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields, the base class's included, are set before the base onCreate runs.
        EwaApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_finished);

        List<WordViewModel> words = getIntent().getParcelableArrayListExtra(EXTRA_WORDS_LIST);
        // With the extra missing, the screen shows zero words and the marking runs on an empty
        // list, whose stats chain completes at once.
        if (words == null) {
            words = new ArrayList<>();
        }
        TextView titleTextView = findViewById(R.id.titleTextView);
        // The count both picks the plural form and fills its placeholder, so three words give the
        // form for three with 3 in it.
        titleTextView.setText(getResources().getQuantityString(R.plurals.learning_finished_words_plural,
                words.size(), words.size()));
        List<String> lines = new ArrayList<>();
        for (WordViewModel word : words) {
            // A word whose origin is X and whose meanings are A and B shows as "X - A, B".
            lines.add(word.getOrigin() + " - " + TextUtils.join(", ", word.getMeaning()));
        }
        ((TextView) findViewById(R.id.wordsTextView)).setText(TextUtils.join("\n", lines));
        findViewById(R.id.continueButton).setOnClickListener(v -> finish());

        mWordsLearned = savedInstanceState != null && savedInstanceState.getBoolean(STATE_WORDS_LEARNED, false);
        // Repeat runs never mark words and leave mWordsLearned false.
        if (!getIntent().getBooleanExtra(EXTRA_REPEAT, false) && !mWordsLearned) {
            setWordsAsLearned(words);
        }
    }

    private void setWordsAsLearned(List<WordViewModel> words) {
        List<Completable> stats = new ArrayList<>();
        for (WordViewModel word : words) {
            // A word without a status came in as a learning word.
            String status = word.getStatus() != null ? word.getStatus() : "learning";
            stats.add(ExtensionsKt.updateUserWordStats(userInteractor, status, "learned"));
        }
        // Shown before subscribing and hidden in doOnTerminate on success or error; that hook
        // comes after observeOn, so it runs on the main thread.
        ViewUtils.visible(findViewById(R.id.progressBar));
        mDisposable = mInteractor.setWordsAsLearnedCompletable(words)
                // One after another: each stats update reads the cached user the previous one wrote.
                .andThen(Completable.concat(stats))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> ViewUtils.gone(findViewById(R.id.progressBar)))
                .subscribe(
                        () -> {
                            mWordsLearned = true;
                            Timber.d("words set as learned: %s", words.size());
                        },
                        e -> {
                            // The flag stays false here, so a re-created screen tries the marking
                            // again.
                            Timber.e(e);
                            DialogUtils.showErrorDialog(this, ErrorUtils.getErrorMessage(e), null);
                        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_WORDS_LEARNED, mWordsLearned);
    }

    @Override
    protected void onDestroy() {
        // Null when no marking was started, for repeats or when the saved state already had it
        // done.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
