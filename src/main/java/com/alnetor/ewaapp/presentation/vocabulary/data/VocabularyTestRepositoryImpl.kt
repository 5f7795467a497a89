/*
 * Fetches vocabulary test data from ApiService and maps the network responses into domain types.
 * Each public method builds its request and subscribes the API Single on the io scheduler. It then
 * converts the response's result through one of the overloaded private convert functions. These
 * converters apply !! to every required field. A missing field therefore throws inside map, and
 * the returned Single fails with that error instead of emitting partial data.
 */
package com.alnetor.ewaapp.presentation.vocabulary.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.AllVariantsVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.CreateVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequestWordId
import com.alnetor.ewaapp.data.network.model.VocabularyTestWordAnswerRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestWordResponse
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestAnswer
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestItem
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestResult
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class VocabularyTestRepositoryImpl(
    private val apiService: ApiService
) : VocabularyTestRepository {
    override fun loadVocabularyTestWords(): Single<List<TestWord>> {
        return apiService.createVocabularyTest()
            .subscribeOn(Schedulers.io()).map {
                convert(it.result)
            }
    }

    override fun loadVariantsForWords(
        coverage: Float,
        wordsIds: List<String>
    ): Single<List<TestItem>> {

        // Each id is wrapped on its own, so three ids produce a words list of three
        // VocabularyTestVariantsRequestWordId objects sent alongside coverage.
        val wordsIdsWrappers = wordsIds.map { VocabularyTestVariantsRequestWordId(it) }
        val request = VocabularyTestVariantsRequest(
            coverage = coverage,
            words = wordsIdsWrappers
        )

        return apiService.getVocabularyTestVariants(request)
            .subscribeOn(Schedulers.io()).map {
                convert(it.result)
            }
    }

    override fun applyAnswers(answers: List<TestAnswer>): Single<TestResult> {
        // Only wordId and known are sent for each answer, and map keeps the order of the input
        // list.
        val answersRequest = answers.map {
            VocabularyTestWordAnswerRequest(
                wordId = it.wordId,
                known = it.known
            )
        }

        return apiService.checkVocabularyTestAnswers(
            VocabularyTestResultRequest(answersRequest)
        ).subscribeOn(Schedulers.io()).map { convert(it.result) }
    }

    private fun convert(response: CreateVocabularyTestResponse): List<TestWord> {
        // A null words list throws before any mapping starts. For each word, a missing id, origin
        // or meanings throws; the error is logged with the id, which may itself be null, and then
        // rethrown, so one bad word fails the whole list.
        return response.words!!.map {
            try {
                TestWord(
                    wordId = it.id!!,
                    origin = it.origin!!,
                    meanings = it.meanings!!
                )
            } catch (error: Throwable) {
                Timber.i(error, "Invalid word on vocabulary test. WordId: ${it.id}")
                throw error
            }
        }
    }

    private fun convert(response: AllVariantsVocabularyTestResponse): List<TestItem> {
        // A null test list throws before any mapping starts. Each entry needs a non-null word, and
        // every variant in its list goes through the variant converter, which requires wordId and
        // translation.
        return response.test!!.map {
            TestItem(
                word = convert(it.word!!),
                variants = it.variants.map { variant -> convert(variant) }
            )
        }
    }

    /**
     * This uses the same field rules as the word mapping in the created-test converter, but it
     * does not log when a field is missing.
     */
    private fun convert(response: VocabularyTestWordResponse): TestWord {
        return TestWord(
            wordId = response.id!!,
            origin = response.origin!!,
            meanings = response.meanings!!
        )
    }

    private fun convert(response: VocabularyTestVariantResponse): TestVariant {
        return TestVariant(
            wordId = response.wordId!!,
            translation = response.translation!!
        )
    }

    /**
     * knownWords comes from the nested wordStat. A null wordStat and a null known value both reach
     * the !! and throw.
     */
    private fun convert(response: VocabularyTestResultResponse): TestResult {
        return TestResult(
            languageLevel = response.languageLevel!!,
            knownWords = response.wordStat?.known!!
        )
    }
}
