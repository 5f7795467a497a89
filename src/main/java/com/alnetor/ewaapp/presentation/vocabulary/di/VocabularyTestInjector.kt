/*
 * Keeps one lazily built vocabulary test component inside a process-wide injector, so the activity
 * and fragments calling getComponent share the same scoped repository and interactor until clear
 * drops both.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.EwaApp

class VocabularyTestInjector private constructor() {

    companion object {
        private var injectorInstance: VocabularyTestInjector? = null

        fun getInstance(): VocabularyTestInjector {
            if (injectorInstance == null) {
                injectorInstance = VocabularyTestInjector()
            }
            return injectorInstance!!
        }

        /**
         * Nulls the component before dropping the injector, so a caller still holding the old
         * injector gets a fresh component on its next getComponent.
         */
        fun clear() {
            injectorInstance?.componentInstance = null
            injectorInstance = null
        }
    }

    private var componentInstance: VocabularyTestComponent? = null

    fun getComponent(): VocabularyTestComponent {
        if (componentInstance == null) {
            componentInstance = DaggerVocabularyTestComponent.factory()
                .create(EwaApp.appComponent as VocabularyTestDependencies)
        }
        return componentInstance!!
    }
}
