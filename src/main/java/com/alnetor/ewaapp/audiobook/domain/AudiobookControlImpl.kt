/*
 * Creates a single player from the factory at construction and forwards each command and stream to
 * it. The constructor also subscribes once to the player's current audiobook and state, and pushes
 * each distinct combination to the view control on the main thread, so views follow the player
 * without polling. play and togglePlay read the current state synchronously before acting.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AudiobookControlImpl(audiobookPlayerFactory: AudiobookPlayerFactory, audiobookViewControl: AudiobookViewControl):
    AudiobookControl {

    private val audiobookPlayer: AudiobookPlayer

    init {
        audiobookPlayer = audiobookPlayerFactory.createPlayer()
        // Each pair holds an audiobook-present flag and the player state, and a blank bookId, as
        // from Audiobook.createEmpty, counts as absent. distinctUntilChanged skips repeated pairs,
        // and onBackpressureLatest keeps only the newest pair while the main thread is busy.
        Flowable.combineLatest(
            audiobookPlayer.currentAudiobook().map { !it.bookId.isBlank() },
            audiobookPlayer.playerState(),
            BiFunction<Boolean, AudiobookPlayer.State, Pair<Boolean, AudiobookPlayer.State>> { t1, t2 -> Pair(t1, t2)  }
        )
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                {
                    audiobookViewControl.controlViewByAudiobookPlayerState(it.first, it.second)
                },{
                    Timber.e(it)
                }
            )
    }

    override fun prepare(audioBook: Audiobook) {
        audiobookPlayer.prepare(audioBook)
    }

    override fun play() {
        // Blocks until the state stream emits; a completed book is rewound to the start so playing
        // begins again instead of staying at the end.
        if (audiobookPlayer.playerState().blockingFirst() == AudiobookPlayer.State.COMPLETED)
            seekTo(0.0f)

        audiobookPlayer.play()
    }

    override fun pause() {
        audiobookPlayer.pause()
    }

    override fun togglePlay() {
        // Decides from the playingProcess flag of the first emitted state, blocking until it
        // arrives.
        if (audiobookIsPlaying().blockingFirst())
            pause()
        else
            play()
    }

    override fun stop() {
        // The player is stopped before it is released.
        audiobookPlayer.stop()
        audiobookPlayer.release()
    }

    override fun seekTo(percent: Float) {
        audiobookPlayer.seekTo(percent)
    }

    override fun seekTo(position: Long, unit: TimeUnit) {
        audiobookPlayer.seekTo(position, unit)
    }

    override fun setupVolume(volume: Float) {
        audiobookPlayer.setupVolume(volume)
    }

    override fun setupSpeed(speed: Float) {
        audiobookPlayer.setupSpeed(speed)
    }

    override fun audiobookPlayerState(): Flowable<AudiobookPlayer.State> =
        audiobookPlayer.playerState()

    override fun audiobookIsPlaying(): Flowable<Boolean> =
        audiobookPlayerState().map { it.playingProcess }

    override fun currentAudiobook(): Flowable<Audiobook> =
        audiobookPlayer.currentAudiobook()

    override fun playbackSpeed(): Flowable<Float> =
        audiobookPlayer.playbackSpeed()

    override fun timeWithDuration(
        period: Long,
        unitPeriod: TimeUnit,
        unitReturn: TimeUnit
    ): Flowable<Pair<Long, Long>> =
        audiobookPlayer.timeWithDuration(period, unitPeriod, unitReturn)


}
