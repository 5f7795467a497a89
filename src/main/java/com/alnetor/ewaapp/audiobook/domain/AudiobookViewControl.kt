/*
 * Receives the audiobook-present flag and player state for updating views.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer

interface AudiobookViewControl {

    fun controlViewByAudiobookPlayerState(audiobookExists: Boolean, playerState: AudiobookPlayer.State)

}
