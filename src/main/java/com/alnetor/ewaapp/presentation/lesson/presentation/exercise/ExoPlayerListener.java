/*
 * Adapts ExoPlayer's event listener to a two-method callback. Only player state changes and
 * playback errors are forwarded, and every other event is ignored. Both forwarding methods check
 * for null, so after clear() any later events are dropped.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class ExoPlayerListener implements Player.EventListener {
    private StateChangeCallback mCallback;

    public ExoPlayerListener(StateChangeCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playWhenReady and playbackState pass through unchanged, so the receiver sees ExoPlayer's
        // own state constants.
        if (this.mCallback != null) {
            this.mCallback.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error object is handed over as is; this class does no retry or recovery.
        if (this.mCallback != null) {
            this.mCallback.onPlayerError(error);
        }
    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * Call this when the owner goes away so that later player events no longer reach it.
     */
    public void clear() {
        this.mCallback = null;
    }

    public interface StateChangeCallback {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }
}
