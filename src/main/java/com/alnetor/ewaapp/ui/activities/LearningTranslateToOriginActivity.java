package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;

/**
 * The translation quiz turned around: the meanings are asked and the origin word is the answer.
 * Its next screen is the pairs exercise, with the exercise number raised by one.
 */
public class LearningTranslateToOriginActivity extends LearningTranslateActivity {

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_translate_to_origin;
    }

    public static void startActivity(Context context, String materialId, String materialType,
                                     int exerciseNumber, Collection<WordViewModel> words, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningTranslateToOriginActivity.class);
        context.startActivity(putExtra(intent, materialId, materialType, exerciseNumber, words, repeat, fromTutor));
    }

    @Override
    protected void inject() {
        EwaApp.getAppComponent().inject(this);
        // Must be set before the base onCreate hands the words to the presenter.
        mPresenter.setReverted(true);
    }

    @Override
    protected void onTranslationCompleted() {
        onScreenFinished();
    }

    @Override
    public void openNextActivity() {
        LearningPairsActivity.startActivity(this, mMaterialId, mType,
                ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        finish();
    }
}
