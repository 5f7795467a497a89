/*
 * Runs a multiple-choice exercise in which the correct answer and the exercise's incorrect answers
 * are shuffled into a list whose rows are sized once the list has been laid out. Tapping a row or
 * the hint records the outcome on the exercise and reports it to the analytics callback. A correct
 * tap locks the list and then either plays the answer's recording or moves straight to the next
 * exercise. The audio ending, an audio error, or the fragment stopping during playback each lead
 * to goToNextExercise. Subclasses supply the layout and the prompt views, and may react to audio
 * start through onAudioPlayerStarted.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.ChooseByTypeVariantsAdapter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ChooseByTypeFragment<E extends ChooseTypeExercise>
        extends BaseExerciseFragment<E>
        implements ExoPlayerListener.StateChangeCallback {
    /**
     * Built on the first layout of the list, so it stays null until then; row positions index
     * straight into it.
     */
    private List<ChooseByTypeVariantModel> mVariants;
    private ListView mVariantsListView;

    /**
     * Once a wrong choice is recorded, a later correct tap no longer completes the exercise or
     * adds progress, except for the last exercise in a section. mIsFinishingExercise is set by a
     * correct tap and makes later row taps and hint taps do nothing.
     */
    private boolean
            mHasChosenIncorrectVariant,
            mIsFinishingExercise;

    private ExoPlayerListener mSimplePlayerListener;
    /**
     * True from play() until playback ends, fails or the fragment stops; onStop checks it so that
     * leaving the screen during playback still advances.
     */
    private boolean isPlaying = false;
    private SimpleExoPlayer mSimplePlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSimplePlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onHintViewsCreated(view);
        mHintTextView.setText(((ChooseTypeExercise) mExercise).getHint());
        mVariantsListView = (ListView) view.findViewById(R.id.variants_list_view);
        // The list's height is only known after layout, so the adapter is created in the first
        // global layout pass.
        ViewTreeObserver vto = mVariantsListView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mVariantsListView != null) {
                                // The listener is removed at once so the variants are shuffled and
                                // the adapter built only once per view; the null check covers a
                                // view destroyed before its first layout.
                                mVariantsListView.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                int availableHeight = mVariantsListView.getHeight();
                                mVariantsListView.setAdapter(makeAdapter(availableHeight));
                            }
                        }
                    });
        }
        mVariantsListView.setOnItemClickListener(
                (parent, view1, position, id) -> {
                    if (!mIsFinishingExercise) {
                        onItemClicked(mVariants.get(position), position);
                    }
                });
        // Reset for each new view.
        mIsFinishingExercise = false;
    }

    @Override
    public void onDestroyView() {
        // Hint views and the click listener are released before the base class tears down the
        // view.
        super.onDestroyHintViews();
        mVariantsListView.setOnItemClickListener(null);
        mVariantsListView = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseSimplePlayer();
        // Advancing here means playback cut short by leaving the screen still moves on, because
        // the released player no longer reports its end to this fragment.
        if (isPlaying) {
            isPlaying = false;
            goToNextExercise();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the end of playback advances; buffering and ready states are ignored.
        if (playbackState == Player.STATE_ENDED) {
            isPlaying = false;
            goToNextExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        isPlaying = false;
        goToNextExercise();
    }

    @Override
    protected void onHintButtonClicked() {
        super.onHintButtonClicked();
        // A hint counts as a wrong answer and then animates the correct row; after a correct
        // answer it adds nothing beyond the base behaviour.
        if (!mIsFinishingExercise) {
            onIncorrectVariantChosen();
            viewAnimation(getCorrectVariantPosition(), mVariantsListView, null);
        }
    }

    private void finishExercise() {
        // Set before playback starts so taps made while the recording plays are ignored.
        mIsFinishingExercise = true;

        if (canPlayAudio()) {
            play();
        } else {
            goToNextExercise();
        }

    }

    /**
     * Returns true when the voices map is non-empty and either holds the correct answer under its
     * lowercased form, matches it through containsPart, or has exactly one entry. For example, the
     * correct answer "Cat" with a map holding only a "dog" entry still returns true because of the
     * single-entry rule; a null or empty map returns false.
     */
    private boolean canPlayAudio() {
        Map<String, String> voicesMap = ((ChooseTypeExercise) mExercise).getVoicesMap();
        String key = ((ChooseTypeExercise) mExercise).getCorrect().toLowerCase();
        boolean result = false;
        boolean canGetVoice = voicesMap != null && !voicesMap.isEmpty();
        if (canGetVoice) {
            voicesMap = makeLowCaseMap(voicesMap);
        }
        if (canGetVoice) {
            if (voicesMap.containsKey(key) || containsPart(voicesMap, key)) {
                result = true;
            } else if (voicesMap.size() == 1) {
                result = true;
            }
        }
        return result;
    }

    private void play() {
        // Any earlier player is released first, so only one audio player exists at a time.
        releaseSimplePlayer();
        isPlaying = true;

        mSimplePlayer = ExoPlayerFactory.newSimpleInstance(
                getContext(),
                new DefaultTrackSelector());

        // Looks up the correct answer's lowercased text; when that gives no URL, getUrlOtherWay is
        // asked with the original map and answer.
        String soundUrl = makeLowCaseMap(((ChooseTypeExercise) mExercise).getVoicesMap())
                .get(((ChooseTypeExercise) mExercise).getCorrect().toLowerCase());
        if (StringUtils.isEmpty(soundUrl)) {
            soundUrl = getUrlOtherWay(((ChooseTypeExercise) mExercise).getVoicesMap(), ((ChooseTypeExercise) mExercise).getCorrect());
        }

        String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));
        ExtractorMediaSource mediaSource = new ExtractorMediaSource
                .Factory(new DefaultHttpDataSourceFactory(userAgent))
                .createMediaSource(Uri.parse(soundUrl));

        mSimplePlayer.prepare(mediaSource);
        mSimplePlayer.addListener(mSimplePlayerListener);
        // Playback starts as soon as the source is ready, and this fragment's own callbacks then
        // advance on end or error.
        mSimplePlayer.setPlayWhenReady(true);

        onAudioPlayerStarted();
    }

    /**
     * Hook called right after audio playback is requested; empty by default.
     */
    protected void onAudioPlayerStarted() {

    }

    private void releaseSimplePlayer() {
        if (mSimplePlayer != null) {
            // Detaching the listener before release keeps a released player from calling back into
            // the fragment.
            mSimplePlayer.removeListener(mSimplePlayerListener);
            mSimplePlayer.release();
            mSimplePlayer = null;
        }
    }


    private void onItemClicked(ChooseByTypeVariantModel variantModel, int position) {
        boolean correct = variantModel.isCorrect();
        viewAnimation(position, mVariantsListView, correct);
        if (correct) {
            // The last exercise in a section is completed and counted even after a wrong choice;
            // any other exercise only when no wrong choice came first.
            if (isExerciseLastInSection()) {
                onLastExerciseInSectionCorrectVariantClicked();
            } else if (!mHasChosenIncorrectVariant) {
                ((ChooseTypeExercise) mExercise).complete();
                incrementProgress();
            }
            // finishExercise runs for every correct tap, whether or not progress was added.
            finishExercise();
            if (exerciseAnalyticsCallback != null && mExercise != null) {
                exerciseAnalyticsCallback.correctAnswerChosen(mExercise);
            }
        } else {
            onIncorrectVariantChosen();
            if (exerciseAnalyticsCallback != null && mExercise != null) {
                exerciseAnalyticsCallback.incorrectAnswerChosen(mExercise);
            }
        }
    }

    @Override
    public void skipExercise() {
    }

    private void onLastExerciseInSectionCorrectVariantClicked() {
        incrementProgress();
        ((ChooseTypeExercise) mExercise).complete();
    }

    private void onIncorrectVariantChosen() {
        // Only the first wrong answer is reported; repeated wrong taps or hints change nothing
        // more.
        if (!mHasChosenIncorrectVariant) {
            ((ChooseTypeExercise) mExercise).onIncorrectAnswerChosen();
            mHasChosenIncorrectVariant = true;
        }
    }

    /**
     * Returns the index of the first correct variant, or 0 when none is marked correct.
     */
    private int getCorrectVariantPosition() {
        int correctVariantPosition = 0;
        for (int i = 0; i < mVariants.size(); i++) {
            if (mVariants.get(i).isCorrect()) {
                correctVariantPosition = i;
                break;
            }
        }
        return correctVariantPosition;
    }

    private ListAdapter makeAdapter(int listViewHeight) {
        makeVariants();
        // Each row gets a quarter of the list height, so an 800 px list gives 200 px rows.
        return new ChooseByTypeVariantsAdapter(getContext(), mVariants, listViewHeight / 4);
    }

    private void makeVariants() {
        // One correct variant, then one per incorrect entry, shuffled so the correct answer's
        // position varies; duplicate incorrect strings become separate rows.
        mVariants = new ArrayList<>();
        mVariants.add(new ChooseByTypeVariantModel(true, ((ChooseTypeExercise) mExercise).getCorrect()));
        for (String incorrect : ((ChooseTypeExercise) mExercise).getIncorrectList()) {
            mVariants.add(new ChooseByTypeVariantModel(incorrect));
        }
        Collections.shuffle(mVariants);
    }
}
