/*
 * Extends VideoView so that, while playing, a listener receives repeated position and duration
 * updates. The updates come from a self-rescheduling runnable that start() posts and pause()
 * cancels.
 */
package com.alnetor.ewaapp.ui.improvedMediaPlayer

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class ImprovedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    var playerListener: ImprovedVideoPlayerListener? = null

    override fun pause() {
        super.pause()
        removeCallbacks(showProgress)
    }

    override fun start() {
        super.start()
        // Clearing first keeps repeated start calls from running two update loops.
        removeCallbacks(showProgress)
        post(showProgress)
    }

    // Reports progress and, while playing, reschedules itself on the next 250 ms boundary
    private val showProgress = object : Runnable {
        override fun run() {
            playerListener?.onProgressChanged(currentPosition, duration)
            if (isPlaying) {
                // At 610 ms this waits 140 ms, landing on 750.
                postDelayed(this, (250 - currentPosition % 250).toLong())
            }
        }
    }
}
