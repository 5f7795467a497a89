/*
 * Runs the pairs-matching exercise. A ComposePairsComplexModel holds the two columns and the
 * matching logic, and this fragment, as its DataCallback, shows state changes, counts mistakes,
 * plays audio and finishes. The two RecyclerView adapters are made only after the first layout,
 * once the left column's height is known. When audio is played with isExerciseFinished set,
 * finishing waits until the clip ends, fails, or the fragment stops; mIsFinishing is reset before
 * each finishExercise so it runs once. Unlike the compose fragments, it takes no dependencies and
 * injects nothing.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.pairs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairVisibleItem;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairsComplexModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.ComposePairAdapter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Match the words of the left column with their translations in the right column. Each matched
 * pair says its word; a wrong pair or the hint counts one mistake for the exercise.
 */
public final class ComposePairsExerciseFragment extends BaseExerciseFragment<ComposePairsExercise>
        implements ComposePairsComplexModel.DataCallback, ExoPlayerListener.StateChangeCallback {

    private ComposePairsComplexModel mModel;
    private ComposePairAdapter mLeftAdapter, mRightAdapter;
    private RecyclerView mLeftRecyclerView, mRightRecyclerView;
    /**
     * mHasMistake is set once and never cleared, so later correct pairs do not undo it.
     * mIsFinishing means finishExercise is waiting on the current audio clip.
     */
    private boolean mHasMistake, mIsFinishing;

    private SimpleExoPlayer mPlayer;
    private ExoPlayerListener mPlayerListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());
        mModel = new ComposePairsComplexModel(mExercise.getShowingQueueList(), mExercise.getUiDataList(), this);

        mLeftRecyclerView = view.findViewById(R.id.left_recycler_view);
        mRightRecyclerView = view.findViewById(R.id.right_recycler_view);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows share the column height, so the adapters are made once it is known.
        mLeftRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The view can be destroyed before the first layout; onDestroyView nulls this
                // field, so the listener then quits.
                if (mLeftRecyclerView == null) return;
                // Removed on the first call, so the adapters are built once and not on every later
                // layout pass.
                mLeftRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Both adapters take the left column's height, so the two columns size their rows
                // alike.
                int height = mLeftRecyclerView.getHeight();
                mLeftAdapter = new ComposePairAdapter(height, mModel.getLeftList(), mModel::onItemClicked);
                mRightAdapter = new ComposePairAdapter(height, mModel.getRightList(), mModel::onItemClicked);
                mLeftRecyclerView.setAdapter(mLeftAdapter);
                mRightRecyclerView.setAdapter(mRightAdapter);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
        // releasePlayer has just detached the listener, so an ending clip can no longer trigger
        // finishExercise; a pending finish is done here instead.
        if (mIsFinishing) {
            mIsFinishing = false;
            finishExercise();
        }
    }

    @Override
    public void onDestroyView() {
        onDestroyHintViews();
        mLeftRecyclerView = null;
        mRightRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_pairs_exercise_fragment;
    }

    @Override
    protected void onHintButtonClicked() {
        super.onHintButtonClicked();
        mModel.onHintClicked();
    }

    @Override
    public void setState(ComposePairVisibleItem item, int state) {
        // Updates that arrive before the first layout find null adapters and are dropped.
        ComposePairAdapter adapter = item.getLeft() ? mLeftAdapter : mRightAdapter;
        if (adapter != null) {
            adapter.updateState(item, state);
        }
    }

    /**
     * Pairs done without mistakes complete the exercise; otherwise it comes back later in the
     * section, unless it is the last one left.
     */
    @Override
    public void finishExercise() {
        if (exerciseAnalyticsCallback != null) {
            exerciseAnalyticsCallback.correctAnswerChosen(mExercise);
        }
        // Example: one wrong pair in a section with more exercises left means no completion and no
        // progress, but the fragment still moves on.
        if (isExerciseLastInSection() || !mHasMistake) {
            mExercise.complete();
            incrementProgress();
        }
        goToNextExercise();
    }

    @Override
    public void makeMistake() {
        // Only the first mistake reaches the exercise object; analytics below still hears about
        // each one.
        if (!mHasMistake) {
            mExercise.onIncorrectAnswerChosen();
            mHasMistake = true;
        }
        if (exerciseAnalyticsCallback != null) {
            exerciseAnalyticsCallback.incorrectAnswerChosen(mExercise);
        }
    }

    @Override
    public void playAudio(String audioUrl, boolean isExerciseFinished) {
        // Any earlier clip is stopped first, so only one clip plays at a time.
        releasePlayer();
        // Set before playback, so the ended or error callback knows whether to finish.
        mIsFinishing = isExerciseFinished;
        mPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
        mPlayer.setMediaItem(MediaItem.fromUri(audioUrl));
        mPlayer.prepare();
        mPlayer.addListener(mPlayerListener);
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED && mIsFinishing) {
            mIsFinishing = false;
            finishExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mIsFinishing) {
            // A failed clip still finishes the exercise, so an audio error does not hold back the
            // finish.
            mIsFinishing = false;
            finishExercise();
        }
    }

    @Override
    public void skipExercise() {
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }
}
