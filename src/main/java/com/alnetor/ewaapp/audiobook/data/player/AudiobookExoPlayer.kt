/*
 * Plays an audiobook's playlist URL as an HLS stream through an ExoPlayer instance and publishes
 * the current audiobook, playback state and speed through BehaviorSubjects that are exposed as
 * Flowables keeping only the latest value. Callers prepare a book, then play, pause, seek or stop
 * it. After release, the next prepare builds a fresh ExoPlayer. The ExoPlayer listener callbacks
 * translate ExoPlayer states and errors into State values, using the last published state to
 * decide each transition. timeWithDuration polls position and duration on the main thread.
 */
package com.alnetor.ewaapp.audiobook.data.player

import android.content.Context
import android.net.Uri

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer.State
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AudiobookExoPlayer(private val context: Context) : AudiobookPlayer, Player.EventListener {

    /**
     * Every subject is seeded in init, so new subscribers receive a current value at once.
     */
    private val audiobookSubject = BehaviorSubject.create<Audiobook>()
    private val playerStateSubject = BehaviorSubject.create<State>()
    private val speedSubject = BehaviorSubject.create<Float>()
    /**
     * Assigned by createExoPlayer during init, and replaced in prepare when needInitPlayer is set.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Set by release and consumed by prepare, because a released ExoPlayer cannot be reused.
     */
    private var needInitPlayer = false

    companion object {
        private const val TAG = "AudiobookExoPlayer"
        /**
         * A seek whose target lies closer than this to the current position is skipped.
         */
        private const val MIN_STEP_FOR_SONG_SEEK = 500 // ms
    }

    /**
     * The subjects are seeded before the player exists, so blockingFirst in onPlayerStateChanged
     * always finds a value instead of blocking.
     */
    init {
        audiobookSubject.onNext(Audiobook.createEmpty())
        playerStateSubject.onNext(State.STOPPED)
        speedSubject.onNext(1.0f)
        createExoPlayer()
    }

    override fun prepare(audiobook: Audiobook) {
        Timber.tag(TAG).i("prepare(). Audiobook: %s", audiobook)

        // After release, the old instance's listener is detached and a new instance is created.
        // Otherwise the current instance is stopped and rewound.
        if (needInitPlayer) {
            needInitPlayer = false
            releaseExoPlayer()
            createExoPlayer()
        } else {
            exoPlayer.stop()
            exoPlayer.seekTo(0)
        }

        // The new book is published before PREPARING, so observers see the state change together
        // with the book it refers to.
        audiobookSubject.onNext(audiobook)
        playerStateSubject.onNext(State.PREPARING)

        val media = audiobook.playlistUrl.toString()
        val mediaSrc = buildMediaSource(Uri.parse(media))
        // Uses resetPosition = true and resetState = false. Playback does not start until play()
        // is called.
        exoPlayer.prepare(mediaSrc, true, false)
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        Timber.tag(TAG).i("play (when ready is true)")
        exoPlayer.playWhenReady = true
        // PLAYING is published immediately. It may be overwritten by BUFFERING when ExoPlayer
        // reports it.
        playerStateSubject.onNext(State.PLAYING)
    }

    override fun pause() {
        Timber.tag(TAG).i("pause (when ready is false)")
        exoPlayer.playWhenReady = false
        playerStateSubject.onNext(State.PAUSED)
    }

    override fun stop() {
        Timber.tag(TAG).i("stop")
        exoPlayer.stop()
        playerStateSubject.onNext(State.STOPPED)
    }

    override fun release() {
        Timber.tag(TAG).i("release")
        // Makes the next prepare create a new ExoPlayer. The subjects fall back to STOPPED and an
        // empty audiobook.
        needInitPlayer = true
        exoPlayer.release()
        playerStateSubject.onNext(State.STOPPED)
        audiobookSubject.onNext(Audiobook.createEmpty())
    }

    //0..1
    override fun seekTo(percent: Float) {
        Timber.tag(TAG).i("seek to $percent% ...")

        // values outside 0..1 are ignored
        if (percent < 0 || percent > 1) {
            return
        }

        // When the duration is unknown (C.TIME_UNSET is negative), a percentage seek does nothing.
        // For example, with a duration of 600000 ms, a percent of 0.25 seeks to 150000 ms.
        if(exoPlayer.duration > 0) {
            val seekPosition = (exoPlayer.duration * percent).toLong()
            seekTo(seekPosition, TimeUnit.MILLISECONDS)
        }
    }

    override fun seekTo(position: Long, unit: TimeUnit) {
        // For example, 90 SECONDS becomes 90000 ms.
        val seekPosition = TimeUnit.MILLISECONDS.convert(position, unit)
        Timber.tag(TAG).i("seek to $seekPosition(ms) ...")

        if(exoPlayer.duration > 0) {
            // Targets beyond the duration are ignored. With the position at 10000 ms, a target of
            // 10300 gives a delta of 300, below 500, so no seek happens.
            if(exoPlayer.duration >= seekPosition) {
                val deltaMs = seekPosition - exoPlayer.currentPosition
                if(Math.abs(deltaMs) >= MIN_STEP_FOR_SONG_SEEK) {
                    exoPlayer.seekTo(seekPosition)
                    Timber.tag(TAG).i("... seek finish to $seekPosition(ms)")
                }
            }
        } else {
            // With an unknown duration there is no range or step check.
            exoPlayer.seekTo(seekPosition)
            Timber.tag(TAG).i("... seek finish to $seekPosition(ms)")
        }
    }

    override fun setupVolume(volume: Float) {
        Timber.tag(TAG).i("set volume: $volume")
        exoPlayer.volume = volume
    }

    override fun setupSpeed(speed: Float) {
        exoPlayer.playbackParameters = PlaybackParameters(speed)
        speedSubject.onNext(speed)
    }

    override fun playerState() = playerStateSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun currentAudiobook() = audiobookSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun playbackSpeed() = speedSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun timeWithDuration(
        period: Long,
        unitPeriod: TimeUnit,
        unitReturn: TimeUnit
    ): Flowable<Pair<Long, Long>> {
        // Ticks are dropped while downstream is busy. ExoPlayer is read on the main thread.
        return Flowable.interval(period, unitPeriod)
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // -1 while the duration is still unknown
                val currentDuration: Long = exoPlayer.duration.let { value ->
                    if (value == C.TIME_UNSET) -1L else unitReturn.convert(value, TimeUnit.MILLISECONDS)
                }
                // The position is reported only once the duration is known. For example, 65000 ms
                // with unitReturn SECONDS gives 65.
                var timePlayed = -1L

                if (currentDuration != -1L) {
                    timePlayed = unitReturn.convert(exoPlayer.currentPosition, TimeUnit.MILLISECONDS)
                }
                Pair(timePlayed, currentDuration)
            }
    }

    /**
     * Only BUFFERING, READY and ENDED change the published state. IDLE just gets logged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val stateString = when (playbackState) {
            Player.STATE_IDLE -> {
                "ExoPlayer.STATE_IDLE"
            }
            Player.STATE_BUFFERING -> {
                // The first BUFFERING after prepare publishes PREPARED and then BUFFERING, so
                // observers see both.
                when (playerStateSubject.blockingFirst()){
                    State.PREPARING -> playerStateSubject.onNext(State.PREPARED)
                    else -> Unit
                }
                playerStateSubject.onNext(State.BUFFERING)
                "ExoPlayer.STATE_BUFFERING"
            }
            Player.STATE_READY -> {
                // READY turns PREPARING into PREPARED when play was requested. After buffering it
                // restores PLAYING or PAUSED.
                if (playWhenReady) {
                    when (playerStateSubject.blockingFirst()){
                        State.PREPARING -> playerStateSubject.onNext(State.PREPARED)
                        else -> Unit
                    }
                }
                // Only a READY that follows BUFFERING restores PLAYING or PAUSED from
                // playWhenReady. A READY in any other state leaves the state as it is.
                if (playerStateSubject.blockingFirst() == State.BUFFERING) {
                    playerStateSubject.onNext(if (playWhenReady) State.PLAYING else State.PAUSED)
                }

                "ExoPlayer.STATE_READY"
            }
            Player.STATE_ENDED -> {
                playerStateSubject.onNext(State.COMPLETED)
                "ExoPlayer.STATE_ENDED"
            }
            else -> null
        }
        Timber.tag(TAG).d("onPlayerStateChanged\n\tplayWhenReady -> %s\n\tplaybackState -> %s", playWhenReady, stateString)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Timber.tag(TAG).e(error, "error ExoPlaybackException")
        // Any playback error publishes ERROR. The player is left as it is.
        playerStateSubject.onNext(State.ERROR)
    }

    private fun createExoPlayer() {
        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector()
        val loadControl = DefaultLoadControl()

        // With repeat off, reaching the end produces STATE_ENDED, which this class publishes as
        // COMPLETED.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl).apply {
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(this@AudiobookExoPlayer)
        }
    }

    private fun releaseExoPlayer() {
        // Only detaches this listener, so the old instance no longer drives the subjects.
        exoPlayer.removeListener(this)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // The user agent uses the last segment of the application class name, for example
        // "com.example.App" becomes "App".
        val appClassName = context.applicationInfo.className!!.split('.').last()
        val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(context, appClassName))
        val mediaDataSourceFactory = DefaultHlsDataSourceFactory(dataSourceFactory)
        return HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
    }
}
