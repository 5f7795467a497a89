/*
 * Base screen for one learning exercise. It reads the material, exercise number, word list and
 * repeat/tutor flags from the launching Intent, adds the subclass's content layout under the
 * shared toolbar, and asks the injected presenter to load words. Subclasses supply the layout and
 * title ids and are launched through the static putExtra helpers, which write the same keys
 * onCreate reads. The presenter drives the screen back through showProgress, showData, showError
 * and onScreenFinished, which switch between the progress, content and error views or hand over to
 * the subclass's openNextActivity. Back and the toolbar close icon both open a cancel dialog whose
 * close action goes to the presenter.
 */
package com.alnetor.ewaapp.ui.activities;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;
import com.alnetor.ewaapp.ui.dialogs.CancelLearningDialogFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class LearningActivity<V extends LearningMvp.View, P extends LearningMvp.Presenter<V>>
        extends BaseMvpActivity<V, P> implements LearningMvp.View {

    public static final String EXTRA_REPEAT = "EXTRA_REPEAT";

    protected static final String EXTRA_EXERCISE_NUMBER = "EXTRA_EXERCISE_NUMBER";
    protected static final String EXTRA_MATERIAL_ID = "EXTRA_MATERIAL_ID";
    protected static final String EXTRA_MATERIAL_TYPE = "EXTRA_MATERIAL_TYPE";
    protected static final String EXTRA_FROM_TUTOR = "EXTRA_FROM_TUTOR";
    protected static final String EXTRA_WORDS_LIST = "EXTRA_WORDS_LIST";
    protected static final String EXTRA_LEARNING_COUNT = "EXTRA_LEARNING_COUNT";

    /**
     * Read by the cancel dialog's close listener; if it has been cleared, the listener does
     * nothing.
     */
    private WeakReference<LearningActivity> thisWeak = new WeakReference<>(this);

    protected CoordinatorLayout mRootLayout;
    protected Toolbar mToolbarView;
    protected TextView mToolbarNumberTextView;

    protected String mMaterialId;
    protected String mType;
    protected boolean mFromTutor;
    protected int mExerciseNumber;
    protected boolean mRepeat;

    @Inject
    P mPresenter;

    @Inject
    PronunciationPlayerManager pronunciationPlayerManager;

    private View mProgressBar;
    private ViewGroup mDataViewGroup;
    private SearchEmptyView mErrorView;

    /**
     * Words handed over from a previous exercise; after onCreate this is never null, only empty
     * when the Intent carried no list.
     */
    private ArrayList<WordViewModel> mWords;

    protected abstract int getLayoutResId();

    protected abstract int getTitleResId();

    /**
     * Full hand-off between exercises. The words are copied into a new ArrayList because
     * putParcelableArrayListExtra takes an ArrayList, so words must not be null here.
     */
    protected static Intent putExtra(Intent intent, String materialId, String materialType,
            int exerciseNumber, Collection<WordViewModel> words, boolean repeat, boolean fromTutor) {
        return intent
                .putExtra(EXTRA_EXERCISE_NUMBER, exerciseNumber)
                .putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, materialType)
                .putParcelableArrayListExtra(EXTRA_WORDS_LIST, new ArrayList<>(words))
                .putExtra(EXTRA_REPEAT, repeat)
                .putExtra(EXTRA_FROM_TUTOR, fromTutor);
    }

    /**
     * Material-only launch: onCreate then falls back to exercise 1, repeat false, fromTutor false
     * and an empty word list.
     */
    protected static Intent putExtra(Intent intent, String materialId, String materialType) {
        return intent
                .putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, materialType);
    }

    protected static Intent putExtra(Intent intent, String materialId, String materialType, boolean fromTutor) {
        return intent
                .putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, materialType)
                .putExtra(EXTRA_FROM_TUTOR, fromTutor);
    }

    protected static Intent putExtra(Intent intent, boolean repeat) {
        return intent.putExtra(EXTRA_REPEAT, repeat);
    }

    protected static Intent putExtra(Intent intent, boolean repeat, Collection<WordViewModel> words) {
        return intent
                .putExtra(EXTRA_REPEAT, repeat)
                .putParcelableArrayListExtra(LearningActivity.EXTRA_WORDS_LIST, new ArrayList<>(words));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource this activity loads goes through the context returned by
        // LocaleManager.updateLocale rather than the raw base context.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        mMaterialId = getIntent().getStringExtra(EXTRA_MATERIAL_ID);
        mType = getIntent().getStringExtra(EXTRA_MATERIAL_TYPE);
        mRepeat = getIntent().getBooleanExtra(EXTRA_REPEAT, false);
        mFromTutor = getIntent().getBooleanExtra(EXTRA_FROM_TUTOR, false);

        mRootLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // The subclass content is inflated and added only when no view with the id viewPager
        // exists yet; otherwise an error is logged and nothing is added a second time.
        if (findViewById(R.id.viewPager) == null) {
            mDataViewGroup = (ViewGroup) getLayoutInflater().inflate(getLayoutResId(), mRootLayout, false);
            LayoutTransition transition = mDataViewGroup.getLayoutTransition();
            if (transition != null) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
            }
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior places the content below the AppBarLayout inside the
            // coordinator and links it to the app bar's scrolling.
            CoordinatorLayout.Behavior behavior = new AppBarLayout.ScrollingViewBehavior();
            params.setBehavior(behavior);
            mRootLayout.addView(mDataViewGroup, params);
        } else {
            Timber.e("viewPager already inflated. LearningActivity, onCreate");
        }

        mToolbarView = (Toolbar) findViewById(com.alnetor.ewaapp.R.id.toolbar);
        TextView toolbarTitleTextView = (TextView) findViewById(R.id.toolbarTitleTextView);
        mToolbarNumberTextView = (TextView) findViewById(R.id.toolbarNumberTextView);
        mProgressBar = findViewById(R.id.progressBar);
        mErrorView = (SearchEmptyView) findViewById(R.id.errorView);
        // Defaults to 1 when the Intent has no exercise number, as with the material-only and
        // repeat-only launches.
        mExerciseNumber = getIntent().getIntExtra(EXTRA_EXERCISE_NUMBER, 1);
        if (getIntent().hasExtra(EXTRA_WORDS_LIST)) {
            mWords = getIntent().getParcelableArrayListExtra(EXTRA_WORDS_LIST);
        } else {
            mWords = new ArrayList<>();
        }

        setSupportActionBar(mToolbarView);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Enable the Up button
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbarTitleTextView.setText(getTitleResId());
        mToolbarNumberTextView.setText(getNumber());
        // In repeat mode the counter is hidden, although getNumber still formats it against 3.
        mToolbarNumberTextView.setVisibility(mRepeat ? View.GONE : View.VISIBLE);
        mErrorView.setTitleText(R.string.alert_something_went_wrong);
        mErrorView.setDescriptionText(R.string.label_repeat_attempt);
        mErrorView.setButtonText(R.string.btn_update);
        // The error view's button reruns process with the same inputs, so a failed load can be
        // retried.
        mErrorView.showActionBtn(v -> process());

        // The tutor flag is set before process so the presenter already has it when words or
        // material are loaded.
        mPresenter.setIsFromTutor(mFromTutor);
        process();
    }

    private void process() {
        // The word path wins whenever there are words or either material id or type is empty. A
        // repeat launch with no words and no id calls processWords with an empty list and repeat
        // true; a launch with id and type but no words calls processMaterial.
        if (!mWords.isEmpty() || TextUtils.isEmpty(mMaterialId) || TextUtils.isEmpty(mType)) {
            mPresenter.processWords(mWords, mRepeat);
            pronunciationPlayerManager.prepare(mWords);
        } else {
            mPresenter.processMaterial(mMaterialId, mType);
        }
    }

    /**
     * Does nothing here; LearningCardsActivity overrides it to fill its pager.
     */
    @Override
    public void showWords(Collection<WordViewModel> wordViewModels) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never finishes the activity directly: it shows CancelLearningDialogFragment, and the
     * dialog's close action goes to the presenter's onCloseClicked with the repeat flag.
     */
    @Override
    public void onBackPressed() {
        CancelLearningDialogFragment dialogFragment = new CancelLearningDialogFragment();
        dialogFragment.setOnCloseClickListener(view -> {
            if (thisWeak.get() != null) {
                thisWeak.get().mPresenter.onCloseClicked(mRepeat);
            }
        });
        try {
            dialogFragment.show(getSupportFragmentManager(), CancelLearningDialogFragment.TAG);
        } catch (IllegalStateException e) {
            // ignored: the dialog cannot be shown in the current state
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private CharSequence getNumber() {
        // The total is 3 in repeat mode and 5 otherwise; exercise 2 outside repeat reads "2/5".
        return String.format("%d/%d", mExerciseNumber, mRepeat ? 3 : 5);
    }

    /**
     * Content and error views are hidden first so only the progress indicator shows while loading.
     */
    @Override
    public void showProgress() {
        ViewUtils.gone(mDataViewGroup);
        ViewUtils.gone(mErrorView);
        ViewUtils.fadeIn(mProgressBar);
    }

    @Override
    public void dismissProgress() {
        ViewUtils.gone(mProgressBar);
    }

    /**
     * Keeps the base class's error handling, then leaves only the error view, whose button retries
     * process.
     */
    @Override
    public void showError(Throwable error) {
        super.showError(error);
        ViewUtils.gone(mProgressBar);
        ViewUtils.gone(mDataViewGroup);
        ViewUtils.visible(mErrorView);
    }

    @Override
    public void showData() {
        ViewUtils.gone(mProgressBar);
        ViewUtils.gone(mErrorView);
        ViewUtils.fadeIn(mDataViewGroup);
    }

    /**
     * The presenter reports the exercise finished here; each subclass's openNextActivity decides
     * which screen follows.
     */
    @Override
    public void onScreenFinished() {
        openNextActivity();
    }

}
