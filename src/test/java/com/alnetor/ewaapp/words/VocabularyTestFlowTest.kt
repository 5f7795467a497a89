/*
 * Runs VocabularyTestInteractor against an in-memory VocabularyTestRepository and a
 * RemoteConfigUseCase stub that returns RemoteConfig.defaultConfig. The test takes both test
 * words, saves them as selected, answers the first item with its right variant and the second with
 * a wrong one, then checks that no item is left, that progress is full, and the result and the
 * answers sent. The repository keeps the answers it receives in sentAnswers and scores 100 for
 * each known one.
 */
package com.alnetor.ewaapp.words

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestAnswer
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestItem
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestResult
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.SourceType
import com.alnetor.remoteconfig.ToggleConfigSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The ticked words get translation variants, each checked answer counts once, and the
 * answers give the result.
 */
class VocabularyTestFlowTest {

    private val cat = TestWord("w1", "cat", listOf("kot"))
    private val sun = TestWord("w2", "sun", listOf("solntse"))
    /**
     * Set by applyAnswers, so the test can read what the interactor sent.
     */
    private var sentAnswers = listOf<TestAnswer>()

    private val repository = object : VocabularyTestRepository {
        override fun loadVocabularyTestWords(): Single<List<TestWord>> = Single.just(listOf(cat, sun))

        // Returns items only for the requested ids, each with the same two variants in the order
        // kot, solntse; coverage is not used.
        override fun loadVariantsForWords(coverage: Float, wordsIds: List<String>): Single<List<TestItem>> =
            Single.just(listOf(cat, sun).filter { it.wordId in wordsIds }.map {
                // Variant 0, kot, is right for cat and wrong for sun.
                TestItem(it, listOf(TestVariant("w1", "kot"), TestVariant("w2", "solntse")))
            })

        override fun applyAnswers(answers: List<TestAnswer>): Single<TestResult> {
            sentAnswers = answers
            // The level is always UNKNOWN and the score is the known count × 100, so one known
            // answer gives 100.
            return Single.just(TestResult(SettingsLanguageLevel.UNKNOWN, answers.count { it.known } * 100))
        }
    }

    private val config = object : RemoteConfigUseCase {
        override val rawConfig: Map<String, String> = emptyMap()
        override val isInited = true
        override val sourceType: SourceType get() = TODO()
        override fun config(): RemoteConfig = RemoteConfig.defaultConfig
        override fun configBySource(sourceType: SourceType): Maybe<RemoteConfig> = TODO()
        override fun supportSources(): Observable<List<ToggleConfigSource>> = TODO()
        override fun toggleSource(toggle: ToggleConfigSource): Completable = TODO()
        override fun init(): Completable = TODO()
        override fun isInitializedObservable(): Observable<Boolean> = TODO()
        override fun isConfigReady(): Observable<Boolean> = TODO()
    }

    @Test
    fun checkedAnswersGiveTheResult() {
        val interactor = VocabularyTestInteractor(repository, config)
        val words = interactor.createVocabularyTest().blockingGet()
        // Every test word is saved as selected, so both get a test item.
        interactor.saveSelectedWords(words).blockingAwait()

        val first = interactor.getTestItem()!!
        // Variant 0, kot, is the right answer for cat, the first item.
        interactor.applyAnswer(first.checkAnswerVariant(first.variants[0]))
        val second = interactor.getTestItem()!!
        // A wrong variant: the translation of the other word.
        interactor.applyAnswer(second.checkAnswerVariant(second.variants[0]))

        // null once both items have been answered.
        assertNull(interactor.getTestItem())
        // 2 of 2 items answered gives 1f.
        assertEquals(1f, interactor.getProgress())
        assertEquals(100, interactor.getResult().blockingGet().knownWords)
        // One entry per answer, in the order answered: cat right, sun wrong.
        assertEquals(listOf(true, false), sentAnswers.map { it.known })
    }
}
