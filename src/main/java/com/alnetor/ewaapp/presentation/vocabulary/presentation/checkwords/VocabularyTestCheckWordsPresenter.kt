/*
 * Runs the answer loop of the vocabulary test. It takes one TestItem at a time from
 * VocabularyTestInteractor, shows its word and variants, checks the tapped variant, marks it and
 * reports the answer. It then loads the next item 500 ms later. A null item ends the loop by
 * sending the view to the result screen. The current item, the variant list shared with the view
 * and the alreadyApplyAnswer flag make up its state.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestQAVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestItem
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class VocabularyTestCheckWordsPresenter @Inject constructor(
    private val vocabularyTestInteractor: VocabularyTestInteractor,
    private val eventsLogger: EventsLogger
) : MvpPresenter<VocabularyTestCheckWordsView>() {

    private val subscriptions = CompositeDisposable()
    private var currentTestItem: TestItem? = null
    private var currentVariantViewItems: MutableList<TestVariantViewItem> = arrayListOf()
    /**
     * Set by the first tap on an item and cleared only when the next item loads, so taps during
     * the pause are ignored.
     */
    private var alreadyApplyAnswer: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventsLogger.trackEvent(VocabularyTestQAVisited())

        viewState.toggleProgress(false)

        defineTestItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun applyAnswer(variant: TestVariant) {
        if (alreadyApplyAnswer) return
        alreadyApplyAnswer = true

        // With no current item, or no result from checkAnswerVariant, nothing is marked or
        // reported, yet the timer below still advances.
        val testAnswer = currentTestItem?.checkAnswerVariant(variant)
        if (testAnswer != null) {
            updateVariantsByAnswer(variant.wordId, testAnswer.known)

            vocabularyTestInteractor.applyAnswer(testAnswer)
        }

        // Move on to the next word after a short pause
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                defineTestItems()
            }, Timber::e)
            .let(subscriptions::add)
    }

    fun onClose() {
        viewState.close()
    }

    /**
     * This is also the end path: when getTestItem returns null, the word becomes empty and the
     * list is emptied, and goToResult follows those updates.
     */
    private fun defineTestItems() {
        currentTestItem = vocabularyTestInteractor.getTestItem()

        currentVariantViewItems.clear()
        currentTestItem?.variants?.let { variants ->
            val variantViewItems = variants.map(::TestVariantViewItem)
            currentVariantViewItems.addAll(variantViewItems)
        }

        alreadyApplyAnswer = false

        viewState.updateTestWord(currentTestItem?.word?.origin ?: "")
        viewState.updateTestVariants(currentVariantViewItems, true)
        viewState.updateWordProgress(vocabularyTestInteractor.getProgress())

        if (currentTestItem == null) {
            viewState.goToResult()
        }
    }

    private fun updateVariantsByAnswer(variantWordId: String, known: Boolean) {
        val variantIndex = currentVariantViewItems.indexOfFirst { it.variant.wordId == variantWordId }
        if (variantIndex >= 0) {
            // Replaces the tapped entry with a copy carrying known, keeping its place; an
            // unmatched wordId leaves the list as is but still re-renders it without animation.
            currentVariantViewItems[variantIndex] = currentVariantViewItems[variantIndex].copy(
                know = known
            )
        }
        viewState.updateTestVariants(currentVariantViewItems, false)
    }
}
