/*
 * Playback contract for one audiobook at a time: commands to prepare, play, pause, seek and tune
 * the player, plus Flowable streams for state, playing flag, current book, speed and progress.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

interface AudiobookControl {

    fun prepare(audioBook: Audiobook)

    fun play()

    fun pause()

    fun togglePlay()

    fun stop()

    fun seekTo(percent: Float)

    /**
     * Absolute-position overload of seekTo, read in the given unit.
     */
    fun seekTo(position: Long, unit: TimeUnit)

    fun setupVolume(volume: Float)

    fun setupSpeed(speed: Float)

    fun audiobookPlayerState(): Flowable<AudiobookPlayer.State>

    fun audiobookIsPlaying(): Flowable<Boolean>

    fun currentAudiobook(): Flowable<Audiobook>

    fun playbackSpeed(): Flowable<Float>

    fun timeWithDuration(period: Long, unitPeriod: TimeUnit, unitReturn: TimeUnit): Flowable<Pair<Long, Long>>

}
