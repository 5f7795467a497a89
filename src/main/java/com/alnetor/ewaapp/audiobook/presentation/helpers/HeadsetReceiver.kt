package com.alnetor.ewaapp.audiobook.presentation.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Listens, from creation until [release], for a headset being plugged in or out and for audio
 * becoming noisy (the output is about to switch to the speaker).
 */
class HeadsetReceiver(
    private val context: Context,
    private val onPlugged: () -> Unit,
    private val onUnplugged: () -> Unit,
    private val onNoisy: () -> Unit
) : BroadcastReceiver() {

    init {
        context.registerReceiver(this, IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        })
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // The sticky broadcast delivered on registering tells the current state, not a change.
            Intent.ACTION_HEADSET_PLUG -> if (!isInitialStickyBroadcast) {
                if (intent.getIntExtra("state", 0) == 1) onPlugged() else onUnplugged()
            }
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> onNoisy()
        }
    }

    fun release() {
        context.unregisterReceiver(this)
    }
}
