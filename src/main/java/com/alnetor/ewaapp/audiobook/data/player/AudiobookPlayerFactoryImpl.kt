/*
 * Supplies AudiobookPlayer instances backed by ExoPlayer, building a new, independent player for
 * every call.
 */
package com.alnetor.ewaapp.audiobook.data.player

import android.content.Context

import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayer
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory

class AudiobookPlayerFactoryImpl(private val context: Context) : AudiobookPlayerFactory {

    override fun createPlayer(): AudiobookPlayer {
        return AudiobookExoPlayer(context)
    }
}
