/*
 * Drives the lesson screen for LessonActivityPresenter, which calls back through the View methods
 * to show an exercise or section fragment, update the progress bar and loading view, report errors
 * and open the results. Fragments act on the lesson through the listener methods. These mostly
 * pass straight on to the presenter or to LessonAnalytics. Speech and feedback results come back
 * through the two activity result launchers to the fragment tagged current_exercise. The
 * presenter's state is saved inside the activity bundle and handed back to attachView on
 * recreation. For users without a premium subscription, openResults parks the results in mResults
 * until the ad router calls skipInterstitialAds or rodeToNextStep, and both of those end in
 * startResults.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener;
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackContract;
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity;
import com.alnetor.ewaapp.presentation.lesson.analytics.ExerciseAnalyticsCallback;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.Section;
import com.alnetor.ewaapp.presentation.lesson.di.LessonInjector;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExerciseInteractionListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.DebugGoToExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.DebugGoToExerciseListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech.SpeechExerciseFragment;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.Maybe;
import kotlin.Pair;

/**
 * The lesson screen: one exercise or section at a time, the lesson progress, feedback on the
 * current exercise, and an interstitial ad, if due, before the results.
 */
public final class LessonActivity extends BaseMoxyActivity implements LessonActivityPresenter.View,
        ExerciseInteractionListener, ExerciseAnalyticsCallback, DebugGoToExerciseListener,
        InterstitialConditionListener {

    /**
     * The intent extra keys are read in onCreate and passed to attachView. REPEAT is public so
     * callers can set it, and a missing REPEAT extra means false.
     */
    public static final String REPEAT = "extra_repeat";
    private static final String EXTRA_LESSON_ID = "lesson_id";
    /**
     * Key of the presenter's own saved bundle inside the activity's saved state.
     */
    private static final String STATE_INTERACTOR = "state_interactor";
    /**
     * Tag of the exercise fragment that showFragment puts in the container. The feedback launcher,
     * the speech launcher and the menu all find the current fragment by this tag.
     */
    private static final String CURRENT_FRAGMENT_TAG = "current_exercise";
    /**
     * Screen name and ad type sent with every ad analytics event below.
     */
    private static final String ADS_SCREEN = "Courses";
    private static final String ADS_TYPE_INTERSTITIAL = "interstitialAd";

    /**
     * All injected fields are filled by the lesson component at the very start of onCreate, so
     * none of them may be used before that call.
     */
    @Inject
    LessonActivityPresenter mPresenter;
    @Inject
    AdAnalyticsEventHelper adAnalyticsEventHelper;
    @Inject
    InstallDateStorageHelper installDateStorageHelper;
    @Inject
    UserInteractor userInteractor;
    @Inject
    DefaultFragmentFactory fragmentFactory;
    @Inject
    ExerciseFragmentFactory exerciseFragmentFactory;
    @Inject
    DeeplinkManager deeplinkManager;
    @Inject
    LessonAnalytics analytics;
    @Inject
    LessonInteractor lessonInteractor;

    private ProgressBar mProgressBar;
    private View mLoadingView;
    /**
     * Null for premium users, which sends openResults straight to startResults.
     */
    @Nullable
    private LessonAdRouter mLessonAdRouter;
    /**
     * stars, lesson id and course id of the finished lesson, kept while an interstitial shows.
     */
    @Nullable
    private Pair<Integer, Pair<String, String>> mResults;

    /**
     * The result tells whether feedback was sent. Only then is the current exercise fragment told,
     * and nothing happens when no BaseExerciseFragment carries the current tag.
     */
    private final ActivityResultLauncher<String> mFeedbackLauncher =
            registerForActivityResult(new NewFeedbackContract(), isSent -> {
                BaseExerciseFragment<?> fragment = getCurrentFragment();
                if (isSent && fragment != null) {
                    fragment.onFeedBackSent();
                }
            });

    private final ActivityResultLauncher<Intent> mSpeechLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // If the result has no data, the list of recognised phrases is missing, or the
                // tagged fragment is not a speech exercise, the result is dropped. The first
                // candidate equal to the correct answer after normalize counts; for example,
                // "Hello, world!" matches "hello world". If nothing matches, the fragment is left
                // untouched.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG);
                if (result.getData() == null || !(fragment instanceof SpeechExerciseFragment)) return;
                SpeechExerciseFragment speechFragment = (SpeechExerciseFragment) fragment;
                ArrayList<String> said = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (said == null) return;
                for (String text : said) {
                    if (normalize(text).equals(normalize(speechFragment.getCorrect()))) {
                        speechFragment.onCorrectAnswerPronounced();
                        return;
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the fragment factory come before super.onCreate, which restores fragments.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        getSupportFragmentManager().setFragmentFactory(fragmentFactory);
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_envelope);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.send_feedback_button) {
                BaseExerciseFragment<?> fragment = getCurrentFragment();
                // The feedback screen gets the current exercise id, or null when no exercise
                // fragment is showing.
                mFeedbackLauncher.launch(fragment == null ? null : fragment.getExerciseId());
                return true;
            }
            return false;
        });
        mProgressBar = findViewById(R.id.lesson_progress_bar);
        mLoadingView = findViewById(R.id.progress_container);
        // Testers with the developer material mode jump to any exercise from the progress bar.
        if (mPresenter.isDebugMode()) {
            mProgressBar.setOnLongClickListener(v -> {
                showDebugExercises();
                return true;
            });
        }

        // Premium users get no router, so no interstitial is loaded and mLessonAdRouter stays null
        // for the whole life of the screen. For other users, loading starts at creation, well
        // before openResults asks for the ad.
        if (userInteractor.getUser().getSubscription() != SubscriptionType.PREMIUM) {
            mLessonAdRouter = new LessonAdRouter(new WeakReference<>(this));
            mLessonAdRouter.setInterstitialConditionListener(this);
            mLessonAdRouter.setInstalledDate(installDateStorageHelper.getInstalledDateTime());
            mLessonAdRouter.interstitialLoad();
        }

        // attachView receives the lesson id, the repeat flag and, after recreation, the bundle
        // saved in onSaveInstanceState. On a fresh start that bundle is null.
        mPresenter.attachView(this,
                getIntent().getStringExtra(EXTRA_LESSON_ID),
                getIntent().getBooleanExtra(REPEAT, false),
                savedInstanceState == null ? null : savedInstanceState.getBundle(STATE_INTERACTOR));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_lesson;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state is stored under STATE_INTERACTOR and comes back through
        // savedInstanceState in onCreate.
        outState.putBundle(STATE_INTERACTOR, mPresenter.saveState());
    }

    @Override
    protected void onDestroy() {
        // The view is detached on every destroy, including a configuration change. The presenter's
        // own onDestroy runs only when the activity is finishing.
        mPresenter.detachView();
        super.onDestroy();
        // A finished lesson lets the next one build a new lesson component.
        if (isFinishing()) {
            mPresenter.onDestroy();
            LessonInjector.clear();
        }
    }

    /**
     * Leaves the lesson for its course; the progress made so far is kept.
     */
    @Override
    public void onBackPressed() {
        mPresenter.saveProgress();
        String courseId = lessonInteractor.getCourseId();
        deeplinkManager.saveDeeplink(courseId != null ? "ewa://courses/" + courseId : "ewa://courses/");
        finish();
    }

    // LessonActivityPresenter.View

    @Override
    public void showExercise(Exercise exercise) {
        // create returns the fragment class with its arguments, or null for an exercise it cannot
        // show.
        Pair<Class<? extends Fragment>, Bundle> fragment = exerciseFragmentFactory.create(exercise);
        if (fragment == null) {
            // An exercise kind this app version has no screen for is passed over.
            mPresenter.goToNextExercise();
            return;
        }
        showFragment(fragment);
    }

    @Override
    public void showSection(Section section) {
        showFragment(exerciseFragmentFactory.create(section));
    }

    @Override
    public void showProgressMax(int progressMax) {
        mProgressBar.setMax(progressMax);
    }

    @Override
    public void showProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    @Override
    public void showLoading(boolean isLoading) {
        mLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openResults(int starsEarned, String lessonId, String courseId) {
        // The results are stored first, so startResults finds them whichever callback ends the ad
        // flow.
        mResults = new Pair<>(starsEarned, new Pair<>(lessonId, courseId));
        if (mLessonAdRouter != null) {
            // The flow continues in the InterstitialConditionListener methods below.
            mLessonAdRouter.interstitialAdsOrSkip();
        } else {
            startResults();
        }
    }

    @Override
    public void showErrorAndClose(@Nullable String message) {
        // With no message the screen closes at once. Otherwise it closes when the message dialog
        // is dismissed.
        if (message == null) {
            finish();
        } else {
            DialogUtils.showMessageDialog(this, this, message, dialog -> finish());
        }
    }

    @Override
    public Maybe<Object> showErrorForResult(@Nullable String message) {
        // Each subscription shows its own dialog and emits TRUE when that dialog is dismissed. A
        // null message falls back to the generic error text.
        return Maybe.create(emitter -> DialogUtils.showMessageDialog(this, this,
                message == null ? getString(R.string.alert_something_went_wrong) : message,
                dialog -> emitter.onSuccess(Boolean.TRUE)));
    }

    private void startResults() {
        // Does nothing when no results are pending. Clearing mResults before finish means a second
        // call, for example from both skipInterstitialAds and rodeToNextStep, opens nothing more.
        if (mResults == null) return;
        startActivity(LessonResultsActivity.newIntent(this, mResults.getFirst(),
                mResults.getSecond().getFirst(), mResults.getSecond().getSecond()));
        mResults = null;
        finish();
    }

    private void showFragment(Pair<Class<? extends Fragment>, Bundle> fragment) {
        // Skips the transaction once state is saved, because a plain commit would throw
        // IllegalStateException then. The exercise is simply not shown.
        if (getSupportFragmentManager().isStateSaved()) return;
        // replace removes whatever is in the container, including a debug list added on top. It
        // tags the new fragment so getCurrentFragment and the launchers can find it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment.getFirst(), fragment.getSecond(), CURRENT_FRAGMENT_TAG)
                .commit();
    }

    @Nullable
    private BaseExerciseFragment<?> getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG);
        return fragment instanceof BaseExerciseFragment ? (BaseExerciseFragment<?>) fragment : null;
    }

    private void showDebugExercises() {
        // The debug list is added on top of the current exercise and put on the back stack, so
        // goToExercise can pop it before moving on.
        DebugGoToExerciseFragment fragment = new DebugGoToExerciseFragment();
        fragment.setArguments(DebugGoToExerciseFragment.createArguments(mPresenter.getExercises()));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Lower case without punctuation, so "Hello!" and "hello" match.
     */
    private static String normalize(String text) {
        // For example, " Hello, World! " becomes "hello world", and null becomes an empty string.
        // \p{Punct} covers ASCII punctuation only, so other marks are kept.
        return text == null ? "" : text.toLowerCase().replaceAll("\\p{Punct}", "").trim();
    }

    // ExerciseInteractionListener

    /**
     * Listens for the phrase of the speech exercise, where the device can recognise speech.
     */
    @Override
    public void showVoiceRecognition() {
        // Asks for free-form recognition in British English.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");
        // resolveActivity returns null when no app handles the intent, and then the call does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            mSpeechLauncher.launch(intent);
        }
    }

    @Override
    public void goToNextExercise() {
        mPresenter.goToNextExercise();
    }

    @Override
    public void incrementProgress() {
        mPresenter.incrementProgress();
    }

    @Override
    public boolean isExerciseLastInSection() {
        return mPresenter.isExerciseLastInSection();
    }

    // DebugGoToExerciseListener

    @Override
    public void goToExercise(Exercise exercise) {
        // Pops the debug list off the back stack first, then lets the presenter jump to the chosen
        // exercise.
        getSupportFragmentManager().popBackStack();
        mPresenter.goToExercise(exercise);
    }

    // ExerciseAnalyticsCallback

    @Override
    public void flipWordCardTapped(Exercise exercise) {
        // These callbacks pass each exercise event from the fragments straight on to
        // LessonAnalytics.
        analytics.flipCardTapped(exercise);
    }

    @Override
    public void playExercise(Exercise exercise) {
        analytics.playExercise(exercise);
    }

    @Override
    public void playExerciseSlowly(Exercise exercise) {
        analytics.playExerciseSlowly(exercise);
    }

    @Override
    public void hintTapped(Exercise exercise) {
        analytics.hintTapped(exercise);
    }

    @Override
    public void correctAnswerChosen(Exercise exercise) {
        analytics.correctAnswerChose(exercise);
    }

    @Override
    public void incorrectAnswerChosen(Exercise exercise) {
        analytics.incorrectAnswerChose(exercise);
    }

    // InterstitialConditionListener

    @Override
    public void showInterstitialAds() {
        // The field is checked again because it is nullable, even though only a present router
        // triggers this callback.
        if (mLessonAdRouter != null) mLessonAdRouter.showInterstitialAds();
    }

    @Override
    public void skipInterstitialAds() {
        // Skipping the ad and finishing it both lead to the results through startResults, which
        // opens them at most once.
        startResults();
    }

    @Override
    public void rodeToNextStep() {
        startResults();
    }

    @Override
    public void adsInterstitialDisabledByParamsEvent() {
        // Ad events are reported with the Courses screen name and the interstitial ad type.
        adAnalyticsEventHelper.adsAdDisabled(ADS_SCREEN, ADS_TYPE_INTERSTITIAL);
    }

    @Override
    public void didShowInterstitialContentEvent(AdsNetworkParams adsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent(ADS_SCREEN, ADS_TYPE_INTERSTITIAL, adsNetworkParams);
    }

    @Override
    public void didShowInterstitialAdsEvent(AdsNetworkParams adsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd(ADS_SCREEN, ADS_TYPE_INTERSTITIAL, adsNetworkParams);
    }

    @Override
    public void failedToLoadInterstitialEvent(String errorCode, String errorText) {
        adAnalyticsEventHelper.adsAdFailed(ADS_SCREEN, errorCode, errorText, ADS_TYPE_INTERSTITIAL);
    }
}
