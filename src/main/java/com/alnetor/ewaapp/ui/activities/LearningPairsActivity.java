package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.ui.adapters.LearningPairAdapter;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;
import java.util.Map;

/**
 * Exercise that matches origin words with their translations, in sets of up to five words. Once a
 * set is all paired the next one is shown; after the last set the compose exercise opens, with the
 * exercise number raised by one.
 */
public class LearningPairsActivity extends LearningActivity<LearningPairsMvp.View,
        LearningPairsMvp.Presenter> implements LearningPairsMvp.View {

    private LearningPairAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_pairs;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_pairs;
    }

    public static void startActivity(Context context, String materialId, String materialType,
                                     int exerciseNumber, Collection<WordViewModel> words, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningPairsActivity.class);
        context.startActivity(putExtra(intent, materialId, materialType, exerciseNumber, words, repeat, fromTutor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because the base onCreate calls the presenter.
        EwaApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new LearningPairAdapter();
        mAdapter.setListener(new LearningPairAdapter.OnLearningPairAdapterEventListener() {
            @Override
            public void onPairFound(WordViewModel model) {
                pronunciationPlayerManager.play(model.getAudio());
            }

            @Override
            public void onLearned(Map<String, String> originalAnswers) {
                mPresenter.onNextSet();
            }
        });
        // Two columns: the adapter puts origins at even and translations at odd positions.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public LearningPairsMvp.Presenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void showWords(Collection<WordViewModel> words) {
        mAdapter.updateWords(words);
    }

    @Override
    public void openNextActivity() {
        LearningComposeActivity.startActivity(this, mMaterialId, mType,
                ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        finish();
    }
}
