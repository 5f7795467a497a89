/*
 * Two-sided word card that stacks an origin face and a translation face in one layout and flips
 * between them on tap. setModel passes the same WordViewModel to both faces and prepares its
 * pronunciation audio. Each face's flip listener checks that model's enabled flag, then runs an
 * out animator on itself and an in animator on the other face. While a flip runs, both faces are
 * visible and disabled. When the out animator ends, the old face becomes INVISIBLE and the new
 * face is re-enabled, so only the face now shown can start the next flip.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import javax.inject.Inject;

public class LearningCardView extends FrameLayout {

    private BaseLearningCardView mOriginCardView;
    private BaseLearningCardView mTranslationCardView;

    private WordViewModel mModel;

    @Inject
    PronunciationPlayerManager pronunciationPlayerManager;

    public LearningCardView(Context context) {
        this(context, null);
    }

    public LearningCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearningCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs before init, so pronunciationPlayerManager is already set when setModel
        // is first called.
        EwaApp.getAppComponent().inject(this);
        init();
    }

    @TargetApi(21)
    public LearningCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EwaApp.getAppComponent().inject(this);
        init();
    }

    private void init() {
        final View view = inflate(getContext(), R.layout.view_learning_card, this);

        mOriginCardView = view.findViewById(R.id.viewOrigin);
        mTranslationCardView = view.findViewById(R.id.viewTranslation);

        // Camera distance grows with screen density, e.g. 20,000 px at density 2, and both faces
        // get the same value so they share one perspective while the flip animators run.
        final float cameraDistance = 10_000 * getResources().getDisplayMetrics().density;
        mOriginCardView.setCameraDistance(cameraDistance);
        mTranslationCardView.setCameraDistance(cameraDistance);

        mOriginCardView.setOnFlipClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // mModel is read here, so setModel must run before a flip tap can arrive; a
                // disabled model turns the tap into a no-op.
                if (!mModel.isEnabled()) return;

                // Both faces must be visible while one animates out and the other in; the end
                // listener hides the outgoing face afterwards.
                mOriginCardView.setVisibility(VISIBLE);
                mTranslationCardView.setVisibility(VISIBLE);

                // Disabling both faces stops a second tap from starting an overlapping flip until
                // the outgoing animation ends.
                mOriginCardView.setEnabled(false);
                mTranslationCardView.setEnabled(false);
                final Animator animatorOut = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
                animatorOut.setTarget(mOriginCardView);
                animatorOut.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mOriginCardView.setVisibility(INVISIBLE);
                        // Only the face now showing is re-enabled, so the next tap flips back from
                        // the translation side.
                        mTranslationCardView.setEnabled(true);
                    }
                });
                animatorOut.start();

                Animator animatorIn = AnimatorInflater.loadAnimator(getContext(),
                        R.animator.card_flip_right_in);
                animatorIn.setTarget(mTranslationCardView);
                animatorIn.start();
            }
        });

        // Same as the origin listener with the roles swapped: the translation face animates out
        // and the origin face animates in.
        mTranslationCardView.setOnFlipClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mModel.isEnabled()) return;

                mOriginCardView.setVisibility(VISIBLE);
                mTranslationCardView.setVisibility(VISIBLE);
                mOriginCardView.setEnabled(false);
                mTranslationCardView.setEnabled(false);
                final Animator animatorOut = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
                animatorOut.setTarget(mTranslationCardView);
                animatorOut.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mTranslationCardView.setVisibility(INVISIBLE);
                        mOriginCardView.setEnabled(true);
                    }
                });
                animatorOut.start();

                Animator animatorIn = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
                animatorIn.setTarget(mOriginCardView);
                animatorIn.start();
            }
        });
    }

    public void setModel(WordViewModel model) {
        mModel = model;
        mOriginCardView.setModel(model);
        mTranslationCardView.setModel(model);

        // Audio is prepared on each model change, not on flip, so it always matches the word
        // currently bound.
        pronunciationPlayerManager.prepare(model.getAudio());
    }

    /**
     * Top edge of the origin face relative to this view; it reads 0 until layout has run.
     */
    public int getOriginCardTop() {
        return mOriginCardView.getTop();
    }

}
