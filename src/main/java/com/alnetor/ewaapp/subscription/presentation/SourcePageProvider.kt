/*
 * Supplies a single source page string to whoever asks for it.
 */
package com.alnetor.ewaapp.subscription.presentation

interface SourcePageProvider {
    fun provideSourcePage(): String
}
