/*
 * Runs a word exercise in which the user taps letter blocks in a five-column grid to fill the
 * blanks of the shown text, one character at a time. onViewCreated builds the text with
 * underscores as blanks. It also makes one shuffled block for each letter of the answer and of the
 * extra blocks. Each right tap replaces the next underscore and advances mComposedCount, and at
 * the answer length the word is finished. mIsFinishing then holds until the clip ends or fails, or
 * the fragment stops, and the first of these moves the lesson on.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeByTypeVariantModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.ComposeByTypeVariantAdapter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Compose a word from letter blocks: the letters of the correct word mixed with the extra blocks.
 * Letters are taken in order; a wrong letter or the hint counts one mistake for the exercise. When
 * the word is done, its voice clip plays, if there is one, and the lesson moves on.
 */
public abstract class ComposeWordTypeExerciseFragment<E extends Exercise> extends BaseExerciseFragment<E>
        implements ExoPlayerListener.StateChangeCallback {

    private static final int COLUMNS = 5;

    @Inject
    BlocksParser mBlocksParser;

    private final List<ComposeByTypeVariantModel> mVariants = new ArrayList<>();
    private ComposeByTypeVariantAdapter mAdapter;
    private TextView mComposeTextView;
    private RecyclerView mVariantsRecyclerView;

    /**
     * The text shown in the view, with an underscore for each blank. fillNext swaps the first
     * remaining underscore for the composed letter.
     */
    private String mShowingText;
    /**
     * Index of the next character of the correct answer, spaces included. It equals the answer
     * length once the word is complete.
     */
    private int mComposedCount;
    /**
     * mIsFinishing lasts from the last right letter until the lesson moves on. It blocks taps and
     * hints, and whichever of onStop or the player callbacks moves the lesson on clears it first.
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

        mComposeTextView = view.findViewById(R.id.compose_text_view);
        // A text without a marked word (the translation shown elsewhere) gives only the blanks.
        String text = getText();
        if (mBlocksParser.parseStringToBlocksList(text).isEmpty()) {
            // For example, with the answer "morning", a text in which the parser finds no blocks
            // is replaced by "{morning}".
            text = "{" + getCorrectAnswer() + "}";
        }
        mShowingText = mBlocksParser.parseCorrectForUiWordCase(text, getCorrectAnswer());
        mComposeTextView.setText(mShowingText);

        // processVariants only appends to the list, so it is emptied first to keep a recreated
        // view from doubling the blocks.
        mVariants.clear();
        makeVariants();
        mAdapter = new ComposeByTypeVariantAdapter(mVariants, this::onVariantClicked);
        mVariantsRecyclerView = view.findViewById(R.id.variants_recycler_view);
        mVariantsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        mVariantsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
        // Leaving the screen while the last clip plays still moves the lesson on.
        if (mIsFinishing) {
            // Cleared before moving on, so a later onStop does not move on again. The player was
            // just released with its listener removed, so its callbacks cannot move on either.
            mIsFinishing = false;
            goToNextExercise();
        }
    }

    @Override
    public void onDestroyView() {
        onDestroyHintViews();
        mVariantsRecyclerView.setAdapter(null);
        mVariantsRecyclerView = null;
        mComposeTextView = null;
        super.onDestroyView();
    }

    /**
     * The text with the word in braces, e.g. "Good {morning}!".
     */
    protected String getText() {
        return mExercise.getText();
    }

    protected String getExtraBlocks() {
        return mExercise instanceof ComposeWordTypeExercise
                ? ((ComposeWordTypeExercise) mExercise).getExtraBlocks()
                : null;
    }

    protected String getCorrectAnswer() {
        return mExercise.getCorrect();
    }

    /**
     * The letters of the answer plus the extra blocks.
     */
    protected void makeVariants() {
        // For example, the answer "tea" with extra blocks "o" and "p" gives "teaop".
        StringBuilder letters = new StringBuilder(getCorrectAnswer());
        for (String block : mBlocksParser.parseStringToBlocksList(getExtraBlocks())) {
            letters.append(block);
        }
        processVariants(letters.toString());
    }

    /**
     * One shuffled block per non-space character.
     */
    protected final void processVariants(String letters) {
        // The index is the position in the combined string before the shuffle. Spaces get no
        // block, so "ice cream" gives blocks at 0 to 2 and 4 to 8.
        for (int i = 0; i < letters.length(); i++) {
            char c = letters.charAt(i);
            if (!Character.isWhitespace(c)) {
                mVariants.add(new ComposeByTypeVariantModel(String.valueOf(c), i));
            }
        }
        Collections.shuffle(mVariants);
    }

    private void onVariantClicked(ComposeByTypeVariantModel variant) {
        if (mIsFinishing || variant.getState() != ComposeByTypeVariantModel.WAS_NOT_CLICKED) return;
        String next = nextLetter();
        // Case is ignored, so a block "A" fills an "a". The letter written into the text is the
        // answer's own.
        if (next.equalsIgnoreCase(variant.getText())) {
            variant.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_RIGHT);
            fillNext(next);
            // Spaces of the answer are filled in by themselves.
            while (nextLetter().equals(" ")) {
                fillNext(" ");
            }
            mComposeTextView.setText(mShowingText);
            if (exerciseAnalyticsCallback != null) {
                exerciseAnalyticsCallback.correctAnswerChosen(mExercise);
            }
            if (nextLetter().isEmpty()) {
                finishExercise();
            }
        } else {
            variant.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_WRONG);
            // onMistake counts at most one mistake for the exercise, while the analytics event
            // below fires on every wrong tap.
            onMistake();
            if (exerciseAnalyticsCallback != null) {
                exerciseAnalyticsCallback.incorrectAnswerChosen(mExercise);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onHintButtonClicked() {
        super.onHintButtonClicked();
        if (mIsFinishing) return;
        // The hint costs the mistake even when no unclicked block matches the next letter, and it
        // marks at most one block.
        onMistake();
        String next = nextLetter();
        for (ComposeByTypeVariantModel variant : mVariants) {
            if (variant.getState() == ComposeByTypeVariantModel.WAS_NOT_CLICKED && next.equalsIgnoreCase(variant.getText())) {
                variant.setState(ComposeByTypeVariantModel.WAS_HINT_PRESSED);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The next character to compose; empty when the word is complete.
     */
    private String nextLetter() {
        String correct = getCorrectAnswer();
        // For example, with the answer "tea", counts 0 to 2 give "t", "e" and "a", and count 3
        // gives "", so the word is done.
        return mComposedCount < correct.length() ? String.valueOf(correct.charAt(mComposedCount)) : "";
    }

    private void fillNext(String letter) {
        mShowingText = mShowingText.replaceFirst("_", letter);
        mComposedCount++;
    }

    private void onMistake() {
        if (!mHasMistake) {
            mExercise.onIncorrectAnswerChosen();
            mHasMistake = true;
        }
    }

    /**
     * A word done without mistakes completes the exercise; otherwise it comes back later in the
     * section, unless it is the last one left.
     */
    private void finishExercise() {
        // Set first, so taps and hints are ignored while the clip plays.
        mIsFinishing = true;
        // After a mistake, the exercise is only completed and counted in progress when it is the
        // last of its section.
        if (isExerciseLastInSection() || !mHasMistake) {
            mExercise.complete();
            incrementProgress();
        }
        if (canPlay()) {
            // Normal speed; moving on waits for the clip to end or fail, or for onStop.
            play(false);
        } else {
            mIsFinishing = false;
            goToNextExercise();
        }
    }

    @Override
    public void skipExercise() {
    }

    protected final boolean canPlay() {
        return !StringUtils.isEmpty(getVoiceUrl());
    }

    protected final void play(boolean slow) {
        // Keeps at most one player; the previous one is released first.
        releasePlayer();
        mPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
        mPlayer.setMediaItem(MediaItem.fromUri(getVoiceUrl()));
        mPlayer.prepare();
        mPlayer.setPlaybackParameters(new PlaybackParameters(slow ? 0.5f : 1f, 1f));
        mPlayer.addListener(mPlayerListener);
        mPlayer.setPlayWhenReady(true);
        // Only plays started while the word is not finishing are reported, so the clip after the
        // last letter sends no event.
        if (exerciseAnalyticsCallback != null && !mIsFinishing) {
            if (slow) {
                exerciseAnalyticsCallback.playExerciseSlowly(mExercise);
            } else {
                exerciseAnalyticsCallback.playExercise(mExercise);
            }
        }
    }

    private String getVoiceUrl() {
        Map<String, String> voices = mExercise.getVoicesMap();
        // A missing or empty map gives "", so canPlay is false and the lesson moves on without
        // sound.
        if (voices == null || voices.isEmpty()) return "";
        // The map keys are lowered and matched against the lowered answer. With no match, the
        // lookup goes to getUrlOtherWay with the original map and answer.
        String url = makeLowCaseMap(voices).get(getCorrectAnswer().toLowerCase());
        return StringUtils.isEmpty(url) ? getUrlOtherWay(voices, getCorrectAnswer()) : url;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only a clip ending while finishing moves on; clips played at other times end without
        // effect here.
        if (playbackState == Player.STATE_ENDED && mIsFinishing) {
            mIsFinishing = false;
            goToNextExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A failed clip still moves the lesson on, so the exercise does not wait on audio that
        // cannot play.
        if (mIsFinishing) {
            mIsFinishing = false;
            goToNextExercise();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // The listener is removed before release, so this fragment gets no callbacks from a
            // player it no longer holds.
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }
}
