/*
 * Serializable word card options: transcription visibility and whether cards can flip.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class WordCardSettings(
    val isTranscriptionVisible: Boolean,
    val canFlipCard: Boolean,
) : Serializable
