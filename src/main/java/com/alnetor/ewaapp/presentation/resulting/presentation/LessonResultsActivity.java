/*
 * Shows the screen after a lesson: earned stars, the lesson position and a list of phrases. It
 * forwards each user action to the presenter, which answers through the LessonResultsView methods
 * here. onCreate injects dependencies, builds the list adapter, reads the extras and hands the
 * lesson and course ids to the presenter. When the next lesson is gated, the presenter either
 * shows a choice dialog or drives a LessonAdRouter. That router's callbacks log ad analytics and
 * report a reward or a failure back to the presenter. Going to the main screen or the next lesson
 * saves a deeplink and finishes the activity.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener;
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter;
import com.alnetor.ewaapp.courses.classic.common.adapter.delegates.PhraseAdapterDelegate;
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity;
import com.alnetor.recyclerview.EqualsDiffCallback;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter;
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouter;
import com.alnetor.ewaapp.presentation.lesson.di.LessonInjector;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity;
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity;
import com.alnetor.ewaapp.testpackage.Screens;
import com.alnetor.ewaapp.ui.AdDialogueOfChoice;
import com.alnetor.ewaapp.ui.WatchAdClickListener;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.recyclerview.IListItem;
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import timber.log.Timber;

public final class LessonResultsActivity extends BaseMoxyActivity implements LessonResultsView, ConditionAdListener, WatchAdClickListener {

    /**
     * Keys shared by newIntent, which writes the extras, and onCreate and getExtraData, which read
     * them back.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_LESSON_ID = "extra_lesson_id";
    private static final String EXTRA_START_EARNED_COUNT = "extra_stars_earned";

    /**
     * The screen label goes into every ad analytics call here; the ad type goes into all of them
     * except the loading and prompt-tap events.
     */
    private static final String ADS_SCREEN_COURSES = "Courses";
    private static final String ADS_TYPE_REWARDED = "rewardedAd";

    /**
     * Filled by injection at the start of onCreate; providePresenter returns this instance
     * whenever Moxy asks for one.
     */
    @Inject
    @InjectPresenter
    LessonResultsPresenter mPresenter;

    @Inject
    DeeplinkManager deeplinkManager;
    @Inject
    LessonSurveyRouter lessonSurveyRouter;
    @Inject
    DefaultFragmentFactory defaultFragmentFactory;

    /**
     * After recreation this is looked up again by tag, so the restored dialog reports its clicks
     * to the new activity.
     */
    private AdDialogueOfChoice adDialogueOfChoice;
    /**
     * Stays null until the presenter calls initAdRouter; showContentOrAdDialog checks for null and
     * treats that case as a reward.
     */
    private LessonAdRouter lessonAdRouter;
    private ListDifferAdapter adapter;

    /**
     * Passed to LessonAdRouter so the router keeps only a weak reference to this activity.
     */
    private WeakReference<Activity> weakActivity;
    /**
     * Holds survey subscriptions; onStop clears it, so a survey stream still running when the
     * screen stops is disposed.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    AdAnalyticsEventHelper adAnalyticsEventHelper;

    /**
     * Read from the intent, defaulting to 0; updateUi fills one star image per earned star, and at
     * most three images exist.
     */
    private int mStarsEarned;

    /**
     * Puts the star count, lesson id and course id into the intent under the keys above.
     */
    public static Intent newIntent(Context context, int starsEarned, String lessonId, String courseId) {
        Intent intent = new Intent(context, LessonResultsActivity.class);
        intent.putExtra(EXTRA_START_EARNED_COUNT, starsEarned);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        intent.putExtra(EXTRA_COURSE_ID, courseId);

        return intent;
    }

    @ProvidePresenter
    public LessonResultsPresenter providePresenter() {
        return mPresenter;
    }

    /**
     * Injection and the fragment factory come before super.onCreate because the fragment manager
     * restores saved fragments there and needs the factory by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LessonInjector.getInstance().getLessonComponent().inject(this);
        getSupportFragmentManager().setFragmentFactory(defaultFragmentFactory);
        super.onCreate(savedInstanceState);
        // The adapter renders phrase rows and progress rows; EqualsDiffCallback is used to diff
        // old and new lists when setItems is called.
        Set delegates = new HashSet();
        delegates.add(PhraseAdapterDelegate.PhraseAdapterDelegate());
        delegates.add(ProgressAdapterDelegate.ProgressAdapterDelegate());
        adapter = new ListDifferAdapter(new EqualsDiffCallback(), delegates);
        RecyclerView phrasesRecyclerView = findViewById(R.id.phrases_recycler_view);
        phrasesRecyclerView.setHasFixedSize(true);
        phrasesRecyclerView.setAdapter(adapter);

        getExtraData();

        // A restored dialog instance has no reference to this new activity, so the listener is set
        // again here.
        if (savedInstanceState != null) {
            adDialogueOfChoice = (AdDialogueOfChoice) getSupportFragmentManager().findFragmentByTag(AdDialogueOfChoice.TAG);
            if (adDialogueOfChoice != null)
                adDialogueOfChoice.setWatchAdClickListener(this);
        }
        weakActivity = new WeakReference<>(this);
        // If passing the lesson and course id pair fails, the error is logged and the screen
        // closes instead of staying half set up.
        try {
            mPresenter.getLessonIdConsumer().accept(new Pair<>(getIntent().getStringExtra(EXTRA_LESSON_ID), getIntent().getStringExtra(EXTRA_COURSE_ID)));
        } catch (Exception ex) {
            Timber.e(ex);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lesson_result_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only when the activity is really finishing, so it survives a
        // configuration change and is found again in onCreate. The state-loss variant is used
        // because state may already be saved by now.
        if (isFinishing()) {
            if (adDialogueOfChoice != null && adDialogueOfChoice.isAdded()) {
                adDialogueOfChoice.dismissAllowingStateLoss();
            }
        }
        // Runs on every destroy, whether finishing or not.
        LessonInjector.clear();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back closes the screen only if the presenter
        // routes to goToMainActivity. The presenter may show the subscription offer first.
        mPresenter.trackLessonResultsBackTappedEvent();
        mPresenter.tryReturnMain();
    }

    @Override
    public void showSubscription(boolean isThereSales) {
        // Opens the sale screen when a sale exists and the plain subscription screen otherwise;
        // this activity stays open underneath.
        startActivity(isThereSales ? SaleActivity.newIntent(this, "") : SubscriptionActivity.Companion.newIntent(this, ""));
    }

    @Override
    public void goToMainActivity(String courseId) {
        saveDeeplink(courseId);
        finish();
    }

    @Override
    public void initAdRouter(boolean nextIsFree, int selectedLesson) {
        // The router reports ad events back through this activity as ConditionAdListener.
        // selectedLesson is stored one higher than received; for example, 2 becomes 3.
        lessonAdRouter = new LessonAdRouter(weakActivity);
        lessonAdRouter.setConditionAdListener(this);
        lessonAdRouter.isFree = nextIsFree;
        lessonAdRouter.selectedLesson = selectedLesson + 1;
    }

    @Override
    public void goToNextLesson(String courseId, String lessonId) {
        // The lesson screen is started with its flag set to false. A deeplink built from the
        // course and lesson ids is saved after finish is called.
        startActivity(Screens.Courses.LessonScreen(lessonId, false).createIntent(this));
        finish();
        deeplinkManager.saveDeeplink("ewa://courses/" + courseId + "/" + lessonId);
    }

    @Override
    public void updateUi(int position) {
        // Layout, star and close views are brought to front so they draw above overlapping views.
        ViewGroup resultLayout = findViewById(R.id.lesson_result_layout);
        resultLayout.bringToFront();
        ImageView leftImageView = findViewById(R.id.left_image_view);
        ImageView rightImageView = findViewById(R.id.right_image_view);
        ImageView centerImageView = findViewById(R.id.center_image_view);
        leftImageView.bringToFront();
        rightImageView.bringToFront();
        centerImageView.bringToFront();
        // Stars fill left, then center, then right. For example, mStarsEarned of 2 fills left and
        // center, and the right image keeps its layout default.
        if (mStarsEarned > 0) {
            leftImageView.setImageResource(R.drawable.ic_star_course_fill);
        }
        if (mStarsEarned > 1) {
            centerImageView.setImageResource(R.drawable.ic_star_course_fill);
        }
        if (mStarsEarned > 2) {
            rightImageView.setImageResource(R.drawable.ic_star_course_fill);
        }
        TextView positionTextView = findViewById(R.id.lesson_position_text_view);
        positionTextView.setText(String.valueOf(position));
        ViewGroup learnMoreLayout = findViewById(R.id.learn_more_layout);
        // Learn more goes to the presenter. Close reuses onBackPressed, so it takes the same
        // tracking and routing path as Back.
        learnMoreLayout.setOnClickListener(v -> mPresenter.tryOpenNextLessonOrAdDialog());
        ImageButton closeButton = findViewById(R.id.close_button);
        closeButton.bringToFront();
        closeButton.setOnClickListener(v -> onBackPressed());
        // The result event is tracked on every updateUi call, with the star count read from the
        // intent.
        mPresenter.onTrackLessonResultEvent(mStarsEarned);
    }

    @Override
    public void setItems(List<IListItem> resultingItems) {
        adapter.setItems(resultingItems);
    }

    @Override
    public void showPleaseRatePopUp(boolean isLastLesson) {
        // Completion of the survey is ignored and errors are only logged. The subscription is kept
        // so that onStop disposes it.
        compositeDisposable.add(lessonSurveyRouter
                .showSurvey(getSupportFragmentManager(), isLastLesson)
                .subscribe(() -> {
                }, Timber::e));
    }

    private void getExtraData() {
        mStarsEarned = getIntent().getIntExtra(EXTRA_START_EARNED_COUNT, 0);
    }

    @Override
    public void showContent() {
        // The presenter decides whether to move on, show an offer or wait.
        mPresenter.tryGoToNextLesson();
    }

    @Override
    public void showRewardedDialog() {
        if (getFragmentManager() != null && adDialogueOfChoice == null
                || !adDialogueOfChoice.isAdded()) {
            // The title travels in the fragment arguments, so the dialog still has it after
            // recreation. The TAG is what onCreate uses to find it again.
            String dialog = getString(R.string.ads_ad_prompt_access_lesson_title);
            Bundle bundle = new Bundle();
            bundle.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, dialog);
            adDialogueOfChoice = AdDialogueOfChoice.newInstance();
            adDialogueOfChoice.setArguments(bundle);
            adDialogueOfChoice.setWatchAdClickListener(this);
            adDialogueOfChoice.show(getSupportFragmentManager(), AdDialogueOfChoice.TAG);
        }
    }

    @Override
    public void userEarnedReward(AdsNetworkParams params) {
        // onReward in the premium and non-premium presenters marks the reward and then tries the
        // next lesson.
        adAnalyticsEventHelper.adsDidReceiveReward(ADS_SCREEN_COURSES, ADS_TYPE_REWARDED, params);
        mPresenter.onReward();
    }

    @Override
    public void failedToShowAd(String errorCode, String message) {
        // A failed ad is logged as both an ad failure and a subscriptions display, and then the
        // subscription screen opens instead.
        adAnalyticsEventHelper.adsAdFailed(ADS_SCREEN_COURSES, errorCode, message, ADS_TYPE_REWARDED);
        adAnalyticsEventHelper.adsDidShowSubscriptions(ADS_SCREEN_COURSES, ADS_TYPE_REWARDED);
        mPresenter.openSubscriptionScreen();
    }

    @Override
    public void startLoadAd() {
        // The loading, disabled and shown callbacks below only log analytics and do not change
        // navigation.
        adAnalyticsEventHelper.adsAdStartLoading(ADS_SCREEN_COURSES);
    }

    @Override
    public void adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled(ADS_SCREEN_COURSES, ADS_TYPE_REWARDED);
    }

    @Override
    public void didShowAdEvent(AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowAd(ADS_SCREEN_COURSES, ADS_TYPE_REWARDED, params);
    }

    @Override
    public void didShowContentEvent(AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowContent(ADS_SCREEN_COURSES, ADS_TYPE_REWARDED, params);
    }

    @Override
    public void onClickWatchAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped(ADS_SCREEN_COURSES);
        // The tap is logged, and then the presenter decides how to continue, typically ending in
        // watchAd.
        mPresenter.watchAdClicked();
    }

    @Override
    public void userClosedAd() {

    }

    @Override
    public void onClickShowSubscription() {
        mPresenter.openSubscriptionScreen();
    }

    @Override
    public void showContentOrAdDialog() {
        // Without a router, because initAdRouter has not run, the lesson is opened as if a reward
        // had been earned.
        if (lessonAdRouter != null)
            lessonAdRouter.showRewardedAdOrContent();
        else
            mPresenter.onReward();
    }

    @Override
    public void watchAd(String typeRewardedAd) {
        // Does nothing unless a choice dialog exists; the router loads the ad and shows it over
        // that dialog.
        if (adDialogueOfChoice != null)
            lessonAdRouter.loadAdAndShow(adDialogueOfChoice, typeRewardedAd);
    }

    private void saveDeeplink(String courseId) {
        // A null course id saves the courses root deeplink without a course segment.
        String deeplink = courseId != null
                ? "ewa://courses/" + courseId
                : "ewa://courses/";
        deeplinkManager.saveDeeplink(deeplink);
    }
}
