/*
 * Compose exercise: each pager page holds a word to be built on the custom keyboard, and swiping
 * is turned off so pages change only when the keyboard reports a word completed. The keyboard
 * receives the current page's origin word and marks the page model when an error occurs. On
 * completion, this screen plays the audio, passes words that had errors back to the adapter, then
 * advances or tells the presenter learning is complete. The presenter supplies the pages through
 * showComposeWords and, when done, openNextActivity opens the finished screen with its words and
 * the material and flag values from the Intent.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.ui.adapters.LearningComposePagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.KeyboardView;
import com.alnetor.ewaapp.ui.views.SwipableViewPager;
import com.alnetor.ewaapp.utils.LocaleManager;

import java.util.Collection;

public class LearningComposeActivity extends LearningActivity<LearningComposeMvp.View,
        LearningComposeMvp.Presenter> implements LearningComposeMvp.View {

    private LearningComposePagerAdapter mPagerAdapter;
    private KeyboardView mKeyboardView;
    private SwipableViewPager mViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_compose;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_word;
    }

    public static void startActivity(Context context, String materialId, String materialType,
                                     int exerciseNumber, Collection<WordViewModel> words, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningComposeActivity.class);
        context.startActivity(putExtra(intent, materialId, materialType, exerciseNumber, words, repeat, fromTutor));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewPager = (SwipableViewPager) findViewById(R.id.viewPager);
        mKeyboardView = (KeyboardView) findViewById(R.id.keyboardView);

        mPagerAdapter = new LearningComposePagerAdapter(this);
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        ZoomOutPageTransformer transformer =
                new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                        Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2);
        mViewPager.setPageTransformer(true, transformer);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // The keyboard receives the new page's origin word 250 ms after selection, looked
                // up by the selected position when the delay ends.
                mKeyboardView.postDelayed(() -> mKeyboardView.setWord(mPagerAdapter.getModel(position).getOrigin()), 250);
            }
        });
        // With swiping off, pages change only through setCurrentItem in onCompleted.
        mViewPager.setSwipable(false);

        mKeyboardView.setListener(new KeyboardView.OnKeyboardViewEventListener() {
            @Override
            public void onError() {
                int selectedItem = mViewPager.getCurrentItem();
                // Errors on the last page are not recorded, so that page's model is never passed
                // to addWord.
                if (selectedItem != mPagerAdapter.getCount() - 1) {
                    mPagerAdapter.getModel(selectedItem).setHasErrors(true);
                }
            }

            @Override
            public void onSuccess(String origin) {
                int selectedItem = mViewPager.getCurrentItem();
                // Stores the string the keyboard reported on the model of the page being shown.
                mPagerAdapter.getModel(selectedItem).setComposeWord(origin);
            }

            @Override
            public void onCompleted() {
                // After 250 ms the current page's audio plays and a model with errors is passed to
                // addWord before the index moves on. With 3 pages and a mistake on page 1, the
                // index becomes 2 and the pager advances; learning completes only once the
                // incremented index is no longer below getCount(), so any pages addWord appended
                // are shown first.
                mViewPager.postDelayed(() -> {
                    int selectedItem = mViewPager.getCurrentItem();
                    ComposeViewModel composeViewModel = mPagerAdapter.getModel(selectedItem);
                    pronunciationPlayerManager.play(composeViewModel.getAudio());
                    if (composeViewModel.hasErrors()) {
                        mPagerAdapter.addWord(composeViewModel);
                    }
                    selectedItem++;
                    if (selectedItem < mPagerAdapter.getCount()) {
                        mViewPager.setCurrentItem(selectedItem);
                    } else {
                        mPresenter.onLearningCompleted();
                    }
                }, 250);

            }
        });
    }

    @Override
    public void openNextActivity() {
        LearningFinishedActivity.startActivity(this, mPresenter.getWords(), mMaterialId, mType,
                mRepeat, mFromTutor);
        finish();
    }

    @Override
    public LearningComposeMvp.Presenter createPresenter() {
        // Fills mPresenter through the app component before returning it;
        // LearningActivity.onCreate reads mPresenter, so this must have run by then.
        EwaApp.getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public void showComposeWords(Collection<ComposeViewModel> composeWords) {
        mPagerAdapter.updateModels(composeWords);
        // The adapter is attached only on the first call, even for an empty list; later calls only
        // update models. Page 0 is not reached through a page change, so its word is given to the
        // keyboard here, and only when the list is non-empty.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mPagerAdapter);
            if (!mPagerAdapter.isEmpty()) {
                mKeyboardView.setWord(mPagerAdapter.getModel(0).getOrigin());
            }
        }
    }

    @Override
    public void onScreenFinished() {
        openNextActivity();
    }
}
