/*
 * Supplies two read-only flags for a word card: transcription visibility and flipping.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word

interface WordCardParametersProvider {
    val isTranscriptionVisible: Boolean
    val canFlipCard: Boolean
}
