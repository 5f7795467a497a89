// Stand-in for the old ExoPlayer API the app calls (ExoPlayerFactory, gone from the served 2.14.2),
// handing on to the served one: SimpleExoPlayer.Builder. Written from the app's callers.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/** Builds SimpleExoPlayer instances the old way. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /** A player with the default renderers and load control. */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }

    /** A player with the given renderers, track selector and load control. */
    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
    }
}
