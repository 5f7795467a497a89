/*
 * First exercise screen: shows the words as cards in an infinite pager, with a position counter
 * and a glow that appears once the last card has been reached. The launch helpers pass only
 * material or repeat data, so LearningActivity loads the words and the presenter returns them
 * through showWords, which fills the adapter and attaches it the first time a non-empty list
 * arrives. Card selections and the Learned button go to the presenter. When the presenter
 * finishes, openNextActivity starts the translate-to-origin exercise with the presenter's words
 * and the next exercise number.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.infiniteviewpager.view.InfiniteViewPager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.ui.adapters.LearningCardsPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.Collection;

public class LearningCardsActivity extends LearningActivity<LearningCardsMvp.View,
        LearningCardsMvp.Presenter> implements LearningCardsMvp.View {

    private TextView mTextViewProgress;
    private View mGlowLearned;
    private InfiniteViewPager mViewPager;
    private LearningCardsPagerAdapter mAdapter;

    private boolean mShowLearned;

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_cards;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_cards;
    }

    public static void startActivity(Context context, String materialId, String materialType, boolean isFromTutor) {
        Intent intent = new Intent(context, LearningCardsActivity.class);
        context.startActivity(putExtra(intent, materialId, materialType, isFromTutor));
    }

    public static void startActivity(Context context, String materialId, String materialType) {
        Intent intent = new Intent(context, LearningCardsActivity.class);
        context.startActivity(putExtra(intent, materialId, materialType));
    }

    public static void startActivity(Context context, boolean repeat) {
        context.startActivity(createIntent(context, repeat));
    }

    public static Intent createIntent(Context context, boolean repeat) {
        Intent intent = new Intent(context, LearningCardsActivity.class);
        return putExtra(intent, repeat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because LearningActivity.onCreate already
        // uses mPresenter and the pronunciation player manager.
        EwaApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        mTextViewProgress = (TextView) findViewById(R.id.textViewProgress);
        mGlowLearned = findViewById(R.id.glowLearned);
        Button btnLearned = (Button) findViewById(R.id.btnLearned);

        mViewPager = (InfiniteViewPager) findViewById(R.id.viewPager);
        mAdapter = new LearningCardsPagerAdapter(this, 1);
        // Each selected card's word is forwarded to the presenter's onWordSelected.
        mAdapter.setOnWordCardSelectedListener((word) -> presenter.onWordSelected(word));
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2);
        mViewPager.setPageTransformer(true, transformer);

        mViewPager.setOnInfinitePageChangeListener(new InfiniteViewPager.OnInfinitePageChangeListener() {
            @Override
            public void onPageScrolled(Object indicator, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(Object indicator) {
                // The indicator is cast to int and used as the 0-based real card index for both
                // the counter and the adapter's selection.
                updateProgress((int) indicator);
                mAdapter.setSelectedPage(indicator);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        btnLearned.setOnClickListener((v) -> mPresenter.onLearnedClick());
    }

    private void updateProgress(int position) {
        // mShowLearned latches: with 4 cards, position 3 shows "4/4" with the glow, and paging
        // back to 0 shows "1/4" with the glow still visible.
        if (position == mAdapter.getRealCount() - 1) {
            mShowLearned = true;
        }
        mTextViewProgress.setText(String.format("%s/%s", position + 1, mAdapter.getRealCount()));
        ViewUtils.setVisible(mGlowLearned, mShowLearned);
    }

    @Override
    public LearningCardsMvp.Presenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void showWords(Collection<WordViewModel> wordViewModels) {
        mAdapter.updateWords(wordViewModels);
        // The adapter is attached and page 0 selected only on the first non-empty list; later
        // calls just update the words already in the pager.
        if (mViewPager.getAdapter() == null && !mAdapter.isEmpty()) {
            mViewPager.setAdapter(mAdapter);
            mAdapter.setSelectedPage(0);
            updateProgress(0);
        }
    }

    @Override
    public void openNextActivity() {
        // The increment happens before the call, so exercise 1 passes 2 to the next screen, and
        // the field keeps the new value.
        LearningTranslateToOriginActivity.startActivity(this, mMaterialId, mType,
                ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        finish();
    }
}
