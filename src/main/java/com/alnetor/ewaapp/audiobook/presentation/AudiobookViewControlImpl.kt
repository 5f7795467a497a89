package com.alnetor.ewaapp.audiobook.presentation

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer

/**
 * Runs the player service (notification and media session) while an audiobook is loaded, and
 * stops it when playback stops or there is no audiobook.
 */
class AudiobookViewControlImpl(private val context: Context) : AudiobookViewControl {

    private var serviceStarted = false

    override fun controlViewByAudiobookPlayerState(audiobookExists: Boolean, playerState: AudiobookPlayer.State) {
        val intent = Intent(context, AudiobookPlayerService::class.java)
        if (audiobookExists && playerState == AudiobookPlayer.State.PLAYING && !serviceStarted) {
            serviceStarted = true
            ContextCompat.startForegroundService(context, intent)
        } else if ((!audiobookExists || playerState == AudiobookPlayer.State.STOPPED) && serviceStarted) {
            serviceStarted = false
            context.stopService(intent)
        }
    }
}
