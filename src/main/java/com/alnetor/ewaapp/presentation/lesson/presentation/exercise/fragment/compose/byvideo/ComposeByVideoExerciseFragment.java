/*
 * Plays the exercise video with ExoPlayer and checks a typed answer when the exercise is a text
 * area. The player exists only between onStart and onStop: initializePlayer builds it and
 * releasePlayer tears it down. One ExoPlayerListener, made in onCreate and cleared in onDestroy,
 * is attached to each new player and hides the progress bar once playback is ready or fails. The
 * play buttons restart the video at full or half speed and report to the analytics callback.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePhraseByVideoExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposePhraseTypeExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.ComposeByVideoDependencies;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.DaggerComposeByVideoComponent;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Compose the phrase said in the video, from blocks or, for a text-area exercise, by typing it.
 * The video can be replayed at normal or half speed.
 */
public final class ComposeByVideoExerciseFragment extends ComposePhraseTypeExerciseFragment<ComposePhraseByVideoExercise> {

    private final ComposeByVideoDependencies dependencies;

    private PlayerView mPlayerView;
    private CircleProgressBar mProgressBar;
    /**
     * Set only for a text-area exercise and null otherwise; checkTypedAnswer is reachable only
     * through the check button wired in that case.
     */
    private EditText mAnswerEditText;
    /**
     * Non-null only between onStart and onStop, which is why playFromStart checks it before use.
     */
    private SimpleExoPlayer mPlayer;
    private ExoPlayerListener mPlayerListener;

    public ComposeByVideoExerciseFragment(ComposeByVideoDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DaggerComposeByVideoComponent.factory().create(dependencies).inject(this);
        super.onCreate(savedInstanceState);
        mPlayerListener = new ExoPlayerListener(new ExoPlayerListener.StateChangeCallback() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Null check because onDestroyView clears the views while this listener object
                // lives on until onDestroy.
                if (mProgressBar != null && playbackState == Player.STATE_READY) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mPlayerView = view.findViewById(R.id.video_view);
        view.findViewById(R.id.play_button).setOnClickListener(v -> playFromStart(false));
        view.findViewById(R.id.play_slow_button).setOnClickListener(v -> playFromStart(true));

        // A text-area exercise is typed instead of composed from blocks.
        View answerLayout = view.findViewById(R.id.answer_layout);
        if (mExercise.isTextArea()) {
            view.findViewById(R.id.variants_recycler_view).setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
            mAnswerEditText = view.findViewById(R.id.answer_edit_text);
            view.findViewById(R.id.check_button).setOnClickListener(v -> checkTypedAnswer());
        } else {
            answerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released on every stop, so a stopped fragment holds no player; the next onStart builds a
        // fresh one.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        mPlayerView = null;
        mProgressBar = null;
        mAnswerEditText = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mPlayerListener.clear();
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_by_video_exercise_fragment;
    }

    private void checkTypedAnswer() {
        // Both sides pass through normalize, so typing "Would  like!" against a correct value of
        // "would like" compares "would like" with "would like" and succeeds.
        if (normalize(mAnswerEditText.getText().toString()).equals(normalize(mExercise.getCorrect()))) {
            onAnswerComposed();
        } else {
            onMistake();
            // The mistake is reported before the error is shown; the typed text stays in the field
            // for another try.
            mAnswerEditText.setError(getString(R.string.placeholder_try_again_button));
        }
    }

    /**
     * Lower case, without braces and punctuation, single spaces: "{I} {would like}!" gives
     * "i would like".
     */
    private static String normalize(String text) {
        // \p{Punct} is the ASCII punctuation set, so the apostrophe in "don't" becomes a space on
        // both sides, giving "don t". trim runs before spaces are collapsed, so a trailing "!"
        // leaves no space behind.
        return text.toLowerCase().replaceAll("[\\p{Punct}]", " ").trim().replaceAll("\\s+", " ");
    }

    private void initializePlayer() {
        MiMeParams params = getMediaParams();
        mPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
        mPlayerView.setPlayer(mPlayer);
        mPlayer.addListener(mPlayerListener);
        // The MIME type is set explicitly, so the player is told whether it gets a WebM file or an
        // HLS playlist rather than inferring it from the URL.
        mPlayer.setMediaItem(new MediaItem.Builder().setUri(params.getUrl()).setMimeType(params.getMimeType()).build());
        mPlayer.prepare();
        // The video starts as soon as it is buffered, and the listener hides the progress bar at
        // STATE_READY.
        mPlayer.setPlayWhenReady(true);
    }

    private void playFromStart(boolean slow) {
        if (mPlayer == null) return;
        mPlayer.seekTo(0);
        // PlaybackParameters takes speed then pitch: 0.5f halves the speed while the pitch stays
        // at 1f.
        mPlayer.setPlaybackParameters(new PlaybackParameters(slow ? 0.5f : 1f, 1f));
        mPlayer.setPlayWhenReady(true);
        if (exerciseAnalyticsCallback != null) {
            if (slow) {
                exerciseAnalyticsCallback.playExerciseSlowly(mExercise);
            } else {
                exerciseAnalyticsCallback.playExercise(mExercise);
            }
        }
    }

    /**
     * The VP9 file when there is one, else the medium-quality stream playlist.
     */
    private MiMeParams getMediaParams() {
        String vp9 = mExercise.getVideoItem().getVideoVp9();
        // When StringUtils.isEmpty reports the VP9 URL empty, the medium playlist is played as HLS
        // instead.
        return !StringUtils.isEmpty(vp9)
                ? new MiMeParams(vp9, MimeTypes.VIDEO_WEBM)
                : new MiMeParams(mExercise.getVideoItem().getPlaylist().getMedium(), MimeTypes.APPLICATION_M3U8);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // The listener is detached before release because the next player made in onStart
            // reuses it. Nulling mPlayer makes repeated calls no-ops.
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }
}
