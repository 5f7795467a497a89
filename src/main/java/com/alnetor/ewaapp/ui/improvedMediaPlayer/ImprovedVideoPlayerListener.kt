/*
 * Callback that receives a video's current playback position and total duration.
 */
package com.alnetor.ewaapp.ui.improvedMediaPlayer

interface ImprovedVideoPlayerListener {
    fun onProgressChanged(current: Int, total: Int)
}
