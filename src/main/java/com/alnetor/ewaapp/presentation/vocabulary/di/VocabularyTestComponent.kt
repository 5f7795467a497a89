/*
 * Dagger component for the vocabulary test activity and its three fragments, built from
 * VocabularyTestModule plus the objects VocabularyTestDependencies exposes; VocabularyTestScope
 * bindings live as long as one component instance.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment

import dagger.Component

@VocabularyTestScope
@Component(
    modules = [VocabularyTestModule::class],
    dependencies = [VocabularyTestDependencies::class]
)
interface VocabularyTestComponent {

    fun inject(vocabularyTestActivity: VocabularyTestActivity)
    fun inject(vocabularyTestChoiceWordsFragment: VocabularyTestChoiceWordsFragment)
    fun inject(vocabularyTestCheckWordsFragment: VocabularyTestCheckWordsFragment)
    fun inject(vocabularyTestResultFragment: VocabularyTestResultFragment)

    @Component.Factory
    interface Factory {
        // The dependencies must be passed in, since the module's ApiService and
        // RemoteConfigUseCase come only from them.
        fun create(deps: VocabularyTestDependencies): VocabularyTestComponent
    }
}
