/*
 * Gives out the LanguageUseCase to any code holding this provider.
 */
package com.alnetor.ewa_core.language

interface LanguageProvider {
    fun provideLanguageUseCase(): LanguageUseCase
}
