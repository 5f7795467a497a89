package com.alnetor.ewaapp.audiobook.domain.player

/**
 * Makes a new player; releasing it is the caller's job.
 */
interface AudiobookPlayerFactory {
    fun createPlayer(): AudiobookPlayer
}
