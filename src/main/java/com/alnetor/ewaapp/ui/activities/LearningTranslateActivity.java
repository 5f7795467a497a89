package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.ui.adapters.LearningTranslationPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.views.SwipableViewPager;

import java.util.Collection;

/**
 * Translation quiz: each page asks for the meaning of a word among four options. A word answered
 * wrong is queued again at the end. Used for repeating words; finishing reports the correctly
 * repeated words through the presenter and closes the screen.
 */
public class LearningTranslateActivity extends LearningActivity<LearningTranslateMvp.View,
        LearningTranslateMvp.Presenter> implements LearningTranslateMvp.View {

    private LearningTranslationPagerAdapter mPagerAdapter;
    private SwipableViewPager mViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_translate;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_translate;
    }

    public static Intent createIntent(Context context, boolean repeat) {
        Intent intent = new Intent(context, LearningTranslateActivity.class);
        return putExtra(intent, repeat);
    }

    /**
     * Injection must come before super.onCreate, because the base onCreate calls the presenter.
     */
    protected void inject() {
        EwaApp.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);

        mViewPager = (SwipableViewPager) findViewById(R.id.viewPager);
        mPagerAdapter = new LearningTranslationPagerAdapter(this);
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2));
        // Pages advance only after an answer.
        mViewPager.setSwipable(false);

        mPagerAdapter.setListener((model, isSuccess) -> {
            mPresenter.onWordTranslated(model, isSuccess);
            // A wrong answer leaves the page open for another try. After a right one, 250 ms
            // later the word's audio plays, a word that had errors is appended (the copy starts
            // without errors), and the pager advances; past the last page the exercise ends.
            if (!isSuccess) {
                return;
            }
            mViewPager.postDelayed(() -> {
                pronunciationPlayerManager.play(model.getAudio());
                if (model.hasErrors()) {
                    mPagerAdapter.addWord(model);
                }
                int next = mViewPager.getCurrentItem() + 1;
                if (next < mPagerAdapter.getCount()) {
                    mViewPager.setCurrentItem(next);
                } else {
                    onTranslationCompleted();
                }
            }, 250);
        });
    }

    /**
     * Repeating ends like closing: the presenter reports the repeated words, then closes.
     */
    protected void onTranslationCompleted() {
        mPresenter.onCloseClicked(mRepeat);
    }

    @Override
    public LearningTranslateMvp.Presenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void showTranslationWords(Collection<TranslationViewModel> words) {
        mPagerAdapter.updateModels(words);
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mPagerAdapter);
        }
    }

    @Override
    public void showProgressDialog() {
        mDialog = DialogUtils.createProgressDialog(this);
        DialogUtils.show(mDialog, this);
    }

    @Override
    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void openNextActivity() {
        finish();
    }
}
