/*
 * Shows a video prompt above the shared choice list and manages its own video player alongside the
 * base class's answer audio. The player is built on start and released on stop. A state listener
 * swaps the progress spinner for the video once it is ready, and shows the replay and slow-replay
 * buttons when it ends. Those buttons restart the video at normal or half speed and report which
 * one was used. Once a correct answer starts its audio, the video player is released and is not
 * built again for this fragment instance.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byvideo;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByVideoExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.ChooseByTypeFragment;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public final class ChooseByVideoExerciseFragment
        extends ChooseByTypeFragment<ChooseByVideoExercise> {

    private PlayerView mPlayerView;
    private ViewGroup mPlaySlowImageButton;
    private ViewGroup mPlayImageButton;
    private CircleProgressBar mProgressBar;

    private SimpleExoPlayer mPlayer;
    private ExoPlayerListener mPlayerListener;
    /**
     * mIsVideoPlayerBlocked stops initializePlayer once answer audio has started; mIsPreparing is
     * true from a prepare or restart until the player next reports ready.
     */
    private boolean
            mIsVideoPlayerBlocked,
            mIsPreparing;
    /**
     * Remembered speed choice, so a player rebuilt after a stop keeps the last speed: 0.5 for
     * slow, 1.0 otherwise.
     */
    private boolean mSlow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPlayerListener = new ExoPlayerListener(new ExoPlayerListener.StateChangeCallback() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the first ready state after a prepare or restart swaps the spinner for the
                // video; later ready states, such as after buffering, leave the buttons alone.
                if (mIsPreparing && playbackState == Player.STATE_READY) {
                    mIsPreparing = false;
                    mProgressBar.setVisibility(View.GONE);
                    mPlayerView.setVisibility(View.VISIBLE);
                    mPlaySlowImageButton.setVisibility(View.INVISIBLE);
                    mPlayImageButton.setVisibility(View.INVISIBLE);
                } else if (playbackState == Player.STATE_ENDED) {
                    // The buttons reappear only when the video has finished, so the user can
                    // replay it.
                    mPlaySlowImageButton.setVisibility(View.VISIBLE);
                    mPlayImageButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The dialog is skipped when the fragment is no longer attached, since getString
                // and the dialog need a context.
                if (getContext() != null) {
                    DialogUtils.showErrorDialog(
                            ChooseByVideoExerciseFragment.this,
                            getString(R.string.alert_something_went_wrong),
                            null);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is built each time the fragment starts, since onStop releases it.
        initializePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player from onStart usually exists by now, so this only builds one when none is
        // present.
        if (mPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The base class stop runs first, which releases the answer audio and may advance if it
        // was playing; then the video player is released.
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressBar = (CircleProgressBar) view.findViewById(com.alnetor.ewaapp.R.id.progress_bar);

        mPlayerView = view.findViewById(com.alnetor.ewaapp.R.id.video_view);
        // Both buttons sit inside the player view's layout and stay hidden until a playback ends.
        mPlaySlowImageButton = mPlayerView.findViewById(com.alnetor.ewaapp.R.id.play_slow_button);
        mPlaySlowImageButton.setOnClickListener(v -> playFromStart(true));
        mPlaySlowImageButton.setVisibility(View.INVISIBLE);

        mPlayImageButton = mPlayerView.findViewById(com.alnetor.ewaapp.R.id.play_button);
        mPlayImageButton.setOnClickListener(v -> playFromStart(false));
        mPlayImageButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Click listeners are cleared before the references are dropped; the player itself is
        // released in onStop.
        mPlaySlowImageButton.setOnClickListener(null);
        mPlaySlowImageButton = null;
        mPlayImageButton.setOnClickListener(null);
        mPlayImageButton = null;
        mPlayerView = null;
        mProgressBar = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The listener lives from onCreate to onDestroy, so one instance serves every player built
        // between those calls.
        mPlayerListener.clear();
        mPlayerListener = null;
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_by_video_fragmnet;
    }

    @Override
    protected void onAudioPlayerStarted() {
        // Called when the answer recording starts; releasing here stops the video so it does not
        // play over the audio.
        mIsVideoPlayerBlocked = true;
        releasePlayer();
    }

    private void initializePlayer() {
        // Nothing is built after the answer audio has started, so onStart and onResume leave the
        // player null.
        if(mIsVideoPlayerBlocked) return;

        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(requireContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        mPlayer = new SimpleExoPlayer.Builder(requireContext(),
                renderersFactory,
                new DefaultExtractorsFactory()
        ).setTrackSelector(new DefaultTrackSelector(requireContext()))
                .setLoadControl(new DefaultLoadControl())
                .build();

        mPlayerView.setPlayer(mPlayer);
        mPlayer.setPlayWhenReady(true);
        // The second argument keeps pitch at 1.0 while speed follows mSlow.
        mPlayer.setPlaybackParameters(new PlaybackParameters(mSlow ? 0.5f : 1.0f, 1.0f));

        MediaSource mediaSource = buildMediaSource(Uri.parse(getUrl()));

        // Set before the source is attached so the first ready state swaps the spinner for the
        // video.
        mIsPreparing = true;
        mPlayer.setMediaSource(mediaSource);

        mPlayer.prepare();
        mPlayer.addListener(mPlayerListener);
    }

    private void playFromStart(boolean slow) {
        // Taps while no player exists, for example after the answer audio blocked it, are ignored.
        if (mPlayer == null) return;

        mSlow = slow;

        // Marks a restart so the ready handler hides the buttons again once playback resumes.
        mIsPreparing = true;
        mPlayer.seekTo(0);
        mPlayer.setPlayWhenReady(true);
        mPlayer.setPlaybackParameters(new PlaybackParameters(mSlow ? 0.5f : 1.0f, 1.0f));

        if(mExercise != null && exerciseAnalyticsCallback != null) {
            if (slow) {
                exerciseAnalyticsCallback.playExerciseSlowly(mExercise);
            } else {
                exerciseAnalyticsCallback.playExercise(mExercise);
            }
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        DefaultHttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSource.Factory();
        // HTTP requests carry a user agent built from the app context and a fixed label.
        dataSourceFactory.setUserAgent(Util.getUserAgent(requireContext(), "EWA"));

        // DefaultMediaSourceFactory picks the source type for the URI and loads it through that
        // HTTP factory.
        return new DefaultMediaSourceFactory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // Detaching the listener first keeps a released player from touching views that may
            // already be gone.
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private String getUrl() {
        String result = "http://184.72.239.149/vod/smil:BigBuckBunny.smil/playlist.m3u8";
        // Prefers the VP9 URL whenever it is set; otherwise the medium playlist URL if it is
        // non-empty; with neither, the starting value is returned.
        if (mExercise.getVideoItem() != null) {
            if (mExercise.getVideoItem().getVideoVp9() != null) {
                result = mExercise.getVideoItem().getVideoVp9();
            } else if (mExercise.getVideoItem().getPlaylist() != null && !StringUtils.isEmpty(mExercise.getVideoItem().getPlaylist().getMedium())) {
                result = mExercise.getVideoItem().getPlaylist().getMedium();
            }
        }
        return result;
    }
}
