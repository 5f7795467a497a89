/*
 * Dialog exercise that steps through the exercise's messages one question at a time. For each
 * question the fragment plays the question audio, adds the question bubble, and appends a ". . ."
 * placeholder 400 ms later. It then offers the correct and incorrect answers, shuffled, in a
 * ListView whose row height is a third of the list's measured height. A correct choice replaces
 * the placeholder with the answer, plays its audio and advances. The last correct choice completes
 * the exercise and moves on once the final audio ends. A single ExoPlayer plays the clips, with a
 * one-slot queue for a clip requested while another is playing.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MessageItem;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.ChooseByTypeVariantsAdapter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.DialogItemsRecyclerViewAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DialogExerciseFragment extends BaseExerciseFragment<DialogExercise>
        implements ExoPlayerListener.StateChangeCallback {

    private RecyclerView mDialogRecyclerView;
    private ListView mVariantsListView;
    /**
     * Set only when the final answer's audio starts, so that the end or error of that playback
     * triggers goToNextExercise.
     */
    private boolean mIsLastOne;

    private List<MessageItem> mMessages;
    private DialogItemsRecyclerViewAdapter mDialogAdapter;
    private List<ChooseByTypeVariantModel> mVariants;
    /**
     * Measured on the first layout with nonzero height; each variant row gets a third of it.
     */
    private int mVariantsContainerHeight;
    /**
     * Index into mMessages; the hint, the variants and the question are all read from this
     * message.
     */
    private int mCurrentQuestionPosition;
    /**
     * Ensures onIncorrectAnswerChosen is reported to the exercise at most once per fragment
     * instance, whether the cause is a wrong pick or a hint.
     */
    private boolean mHasChosenIncorrectVariant;

    private SimpleExoPlayer mSimplePlayer;
    private ExoPlayerListener mSimplePlayerListener;
    /**
     * One-slot queue for a URL requested while the player is busy; a newer request overwrites an
     * older one that is still waiting.
     */
    private String mNextItem;
    /**
     * True from prepare until playback ends, fails or the player is released; while it is true,
     * variant clicks are ignored.
     */
    private boolean mIsPlayerBusy;

    public static DialogExerciseFragment newInstance(DialogExercise exercise) {
        DialogExerciseFragment fragment = new DialogExerciseFragment();
        fragment.setArguments(createArguments(exercise));
        return fragment;
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Requires mExercise to be non-null, so the fragment must be created with arguments as
       // newInstance does.
       mMessages = mExercise.getMessages();
       mCurrentQuestionPosition = 0;
       mSimplePlayerListener = new ExoPlayerListener(this);
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onHintViewsCreated(view);
        mDialogRecyclerView = view.findViewById(R.id.dialog_recycler_view);
        mVariantsListView = view.findViewById(R.id.variants_list_view);
        makeDialogAdapter();
        mDialogRecyclerView.setAdapter(mDialogAdapter);
        // The first question and its audio start before the variant list has an adapter; the
        // variants appear once the list is measured.
        addNewQuestion();
        updateHintText();
        // The adapter is deferred because row height depends on the list height, which is 0 before
        // layout. The listener removes itself after the first nonzero measurement.
        ViewTreeObserver vto = mVariantsListView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = mVariantsListView.getHeight();
                    if (height != 0) {
                        mVariantsContainerHeight = height;
                        mVariantsListView.setAdapter(makeVariantAdapter());
                        mVariantsListView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        // The index i refers to mVariants, which makeVariants rebuilt and shuffled for the adapter
        // now shown.
        mVariantsListView.setOnItemClickListener((parent, view1, i, id) -> {
            if (!mIsPlayerBusy) {
                onItemClicked(mVariants.get(i), i);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyHintViews();
        mDialogRecyclerView = null;
        mVariantsListView.setOnItemClickListener(null);
        mVariantsListView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower the player is released in onPause; on later versions it is released
        // in onStop, since the screen can stay visible while paused in multi-window mode. Nothing
        // recreates the player on resume; the next playUrl builds a new one.
        if (Util.SDK_INT <= 23) {
            releaseSimplePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releaseSimplePlayer();
        }
    }

    /**
     * Skipping has no effect in this exercise.
     */
    @Override
    public void skipExercise() {}

    /**
     * Using the hint counts as a wrong answer and flashes the correct variant's row.
     */
    @Override
    protected void onHintButtonClicked() {
        super.onHintButtonClicked();
        onIncorrectVariantChosen();
        viewAnimation(getCorrectVariantPosition(), mVariantsListView, null);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Once playback ends the player is free. The exercise then either finishes or plays the
        // queued URL, and playUrl clears the queue slot.
        if (playbackState == Player.STATE_ENDED) {
            mIsPlayerBusy = false;
            if (mIsLastOne) {
                goToNextExercise();
            } else {
                if (mNextItem != null) {
                    playUrl(mNextItem);
                }
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // After an error, a queued URL is not played; only the final-answer case continues to the
        // next exercise.
        mIsPlayerBusy = false;
        if (mIsLastOne) {
            goToNextExercise();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_exercise_fragment;
    }

    private void updateHintText() {
        mHintTextView.setText(getHint());
    }

    private String getHint() {
        return mMessages.get(mCurrentQuestionPosition).getMessageAnswers().getHintItem();
    }

    private void updateVariantsList() {
        if (mVariantsListView != null) {
            mVariantsListView.setAdapter(makeVariantAdapter());
        }
    }

    private void makeDialogAdapter() {
        mDialogAdapter = new DialogItemsRecyclerViewAdapter(mExercise.getAvatarsItem());
    }

    /**
     * If the last answer has no audio, the exercise moves on at once, subject to the base class's
     * 800 ms delay.
     */
    private void finishExercise(String text) {
        if (canPlayAudio(text)) {
            mIsLastOne = true;
            playAudio(text);
        } else {
            // no audio for the last answer
            goToNextExercise();
        }
    }

    private void onItemClicked(ChooseByTypeVariantModel variantModel, int position) {
        boolean isCorrect = variantModel.isCorrect();
        viewAnimation(position, mVariantsListView, isCorrect);
        if (isCorrect) {
            String newAnswer = variantModel.getText();
            updateCurrentAnswer(newAnswer);
            // With 3 messages, index 2 satisfies 2 >= 3 - 1 and is therefore the last question.
            if (isLastItemInList()) {
                mExercise.complete();
                incrementProgress();
                finishExercise(newAnswer);
            } else {
                // The answer's audio is requested before the next question's audio. If the answer
                // has audio, the player is busy, so the question clip waits in mNextItem and plays
                // afterwards.
                playAudio(newAnswer);
                goToNextQuestion();
            }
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

    private boolean isLastItemInList() {
        return mCurrentQuestionPosition >= mMessages.size() - 1;
    }

    private void goToNextQuestion() {
        mCurrentQuestionPosition++;
        updateHintText();
        // Variants are rebuilt 400 ms later so that the click animation on the old rows can show
        // first, while the hint changes right away.
        new Handler().postDelayed(this::updateVariantsList, 400);
        addNewQuestion();
    }

    private void updateCurrentAnswer(String newAnswer) {
        // Replaces the ". . ." placeholder bubble with the chosen answer text.
        mDialogAdapter.updateLastItem(newAnswer);
        mDialogRecyclerView.scrollToPosition(mDialogAdapter.getItemCount() - 1);
    }

    private void addNewQuestion() {
        AnswersItem answersItem = mMessages.get(mCurrentQuestionPosition)
                .getMessageAnswers();
        playAudio(answersItem.getQuestionItem());
        mDialogAdapter.addDialogItem(answersItem);
        AnswersItem placeHolderAnswer = new AnswersItem(
                "", null, null, ". . .", null);
        // The null checks guard against the view being destroyed during the 400 ms delay.
        mDialogRecyclerView.postDelayed(() -> {
            if (mDialogAdapter != null && mDialogRecyclerView != null) {
                mDialogAdapter.addDialogItem(placeHolderAnswer);
                mDialogRecyclerView.scrollToPosition(mDialogAdapter.getItemCount() - 1);
            }
        }, 400);
    }

    /**
     * Rebuilds and reshuffles mVariants on every call, so row positions change each time an
     * adapter is made.
     */
    private ListAdapter makeVariantAdapter() {
        makeVariants();
        return new ChooseByTypeVariantsAdapter(requireContext(), mVariants,
                mVariantsContainerHeight / 3);
    }

    /**
     * The correct answer is added first and the incorrect answers after it; a null incorrect list
     * leaves only the correct one. The shuffle then randomises the order.
     */
    private void makeVariants() {
        mVariants = new ArrayList<>();
        AnswersItem answersItem = mMessages.get(mCurrentQuestionPosition)
                .getMessageAnswers();
        mVariants.add(new ChooseByTypeVariantModel(true, answersItem.getCorrect()));
        List<String> incorrectAnswersItems = answersItem.getIncorrect();
        List<String> strings = incorrectAnswersItems == null ? Collections.emptyList()
                : incorrectAnswersItems;
        for (String answer : strings) {
            mVariants.add(new ChooseByTypeVariantModel(answer));
        }
        Collections.shuffle(mVariants);
    }

    private void onIncorrectVariantChosen() {
        if (!mHasChosenIncorrectVariant) {
            mExercise.onIncorrectAnswerChosen();
            mHasChosenIncorrectVariant = true;
        }
    }

    /**
     * Finds the correct row in the current shuffled list so the hint can flash it; returns 0 if no
     * correct variant is found.
     */
    private int getCorrectVariantPosition() {
        for (int i = 0; i < mVariants.size(); i++) {
            if (mVariants.get(i).isCorrect()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Looks up the lowercased text in the voice map, which is rebuilt with lowercased keys on
     * every call.
     */
    private void playAudio(String text) {
        if (canPlayAudio(text)) {
            playUrl(getVoiceMap().get(text.toLowerCase()));
        }
    }

    private boolean canPlayAudio(String text) {
        return getVoiceMap().containsKey(text.toLowerCase());
    }

    private Map<String, String> getVoiceMap() {
            return makeLowCaseMap(mExercise.getVoicesMap());

    }

    /**
     * While the player is busy this only records the URL. Otherwise it releases the previous
     * player and builds a new one with an HTTP extractor source. It then attaches the state
     * listener, starts playback automatically and marks the player busy.
     */
    private void playUrl(String url) {
        if (mIsPlayerBusy) {
            mNextItem = url;
        } else {
            mNextItem = null;
            releaseSimplePlayer();
            mSimplePlayer = ExoPlayerFactory.newSimpleInstance(getContext(),
                    new DefaultTrackSelector());
            String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));
            MediaSource mediaSource = new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory(userAgent)).createMediaSource(Uri.parse(url));
            mSimplePlayer.prepare(mediaSource);
            mSimplePlayer.addListener(mSimplePlayerListener);
            mSimplePlayer.setPlayWhenReady(true);
            mIsPlayerBusy = true;
        }
    }

    /**
     * Resets the busy flag so that the next playUrl starts at once; a queued URL stays in
     * mNextItem.
     */
    private void releaseSimplePlayer() {
        if (mSimplePlayer != null) {
            mSimplePlayer.removeListener(mSimplePlayerListener);
            mSimplePlayer.release();
            mSimplePlayer = null;
            mIsPlayerBusy = false;
        }
    }
}
