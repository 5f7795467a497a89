package com.alnetor.ewaapp.audiobook.domain.player

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Plays one audiobook at a time; its state, audiobook and speed are streams that give the latest
 * value first.
 */
interface AudiobookPlayer {

    /**
     * playingProcess: the book is being played (or buffers to go on playing).
     */
    enum class State(val playingProcess: Boolean) {
        STOPPED(false),
        PREPARING(false),
        PREPARED(false),
        BUFFERING(true),
        PLAYING(true),
        PAUSED(false),
        COMPLETED(false),
        ERROR(false)
    }

    fun prepare(audiobook: Audiobook)

    fun play()

    fun pause()

    fun stop()

    fun release()

    /**
     * percent: a share of the whole duration, from 0 to 1.
     */
    fun seekTo(percent: Float)

    fun seekTo(position: Long, unit: TimeUnit)

    fun setupVolume(volume: Float)

    fun setupSpeed(speed: Float)

    fun playerState(): Flowable<State>

    fun currentAudiobook(): Flowable<Audiobook>

    fun playbackSpeed(): Flowable<Float>

    /**
     * Every period, the position played and the duration (both in unitReturn, -1 while the
     * duration is unknown).
     */
    fun timeWithDuration(period: Long, unitPeriod: TimeUnit, unitReturn: TimeUnit): Flowable<Pair<Long, Long>>
}
