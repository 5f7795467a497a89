/*
 * Runs the vocabulary test screen where the user picks words from a loaded list. On first attach
 * it loads test words from the interactor and wraps each as an unselected TestWordViewItem. It
 * then pushes the list and the done-button state to the view. The mutable wordItems list holds all
 * selection state: each click toggles one entry, then the button state and a fresh copy of the
 * list are re-sent. Saving sends the selected words only when at least MIN_WORDS_SELECTED_COUNT
 * are chosen, then asks the view to go to the next page. Both Rx chains observe on the main thread
 * and are added to subscriptions, which onDestroy disposes.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestContinueTapped
import com.alnetor.ewaapp.analytics.VocabularyTestRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestVariantsRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class VocabularyTestChoiceWordsPresenter @Inject constructor(
    private val vocabularyTestInteractor: VocabularyTestInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<VocabularyTestChoiceWordsView>() {

    companion object{
        /**
         * Both enabling the done button and saving depend on this threshold. With 4 words
         * selected, the button stays off and saveSelectWords does nothing.
         */
        private const val MIN_WORDS_SELECTED_COUNT = 5
    }

    private val subscriptions = CompositeDisposable()

    private val wordItems = mutableListOf<TestWordViewItem>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(VocabularyTestVisited())
        // This runs while wordItems is still empty, so the button starts disabled.
        updateButtonDone()
        viewState.toggleProgress(show = true)
        loadVocabularyData()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun onWordClick(selectedWordItemView: TestWordViewItem){
        // The item is found by equality, so if two items compare equal only the first is toggled.
        // An item not in the list gives index -1 and is skipped, but the button and list are still
        // re-sent.
        val selectedItemIndex = wordItems.indexOfFirst { it == selectedWordItemView }
        if (selectedItemIndex >= 0) {
            val selectedItem = wordItems[selectedItemIndex]
            // The entry is replaced by a copy with the flag flipped, so the list slot changes
            // rather than the old item.
            wordItems[selectedItemIndex] = selectedItem.copy(selected = !selectedItem.selected)
        }
        updateButtonDone()
        updateWords()
    }

    fun onDoneClick(){
        eventsLogger.trackEvent(VocabularyTestContinueTapped())
        saveSelectWords()
    }

    fun onClose(){
        viewState.close()
    }

    /**
     * With no words loaded, the failure must have been the load, so the test is reloaded.
     * Otherwise the save is retried.
     */
    fun onRefresh() {
        if (wordItems.isEmpty()) {
            eventsLogger.trackEvent(VocabularyTestRetryTapped())
            loadVocabularyData()
        } else {
            eventsLogger.trackEvent(VocabularyTestVariantsRetryTapped())
            saveSelectWords()
        }
    }

    private fun loadVocabularyData() {
        // doOnEvent hides the progress on success and error alike. On success the list is cleared
        // before filling, so a retried load does not duplicate words.
        vocabularyTestInteractor.createVocabularyTest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                viewState.toggleProgress(show = false)
            }
            .subscribe(
                { testWords: List<TestWord> ->
                    wordItems.clear()
                    wordItems.addAll(testWords.map { testWord: TestWord -> TestWordViewItem(testWord, false) })
                    updateButtonDone()
                    updateWords()
                },
                { error: Throwable ->
                    Timber.e(error)
                    viewState.showError(errorHandler.getMessageByError(error))
                }
            )
            .let { subscriptions.add(it) }
    }

    private fun saveSelectWords() {
        val selectedWords = wordItems.filter { it.selected }
        // Below the threshold this returns silently, with no progress or error, even when reached
        // from onRefresh.
        if (selectedWords.size >= MIN_WORDS_SELECTED_COUNT) {
            viewState.toggleProgress(show = true)
            // Only the TestWord inside each selected item is sent. doOnTerminate clears the
            // progress on both completion and error.
            vocabularyTestInteractor.saveSelectedWords(selectedWords.map { it.word })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { viewState.toggleProgress(show = false) }
                .subscribe(
                    {
                        viewState.goToNextPage()
                    },
                    { error ->
                        Timber.e(error)
                        viewState.showError(errorHandler.getMessageByError(error))
                    }
                )
                .let { subscriptions.add(it) }
        }
    }

    private fun updateWords() {
        // toList passes a separate list, so later edits to wordItems do not change the list the
        // view state keeps in its command.
        viewState.updateTestWords(wordItems.toList())
    }

    private fun updateButtonDone() {
        val selectedCount = wordItems.count { it.selected }
        val isEnable = selectedCount >= MIN_WORDS_SELECTED_COUNT
        viewState.toggleButtonDone(isEnable)
    }

}
