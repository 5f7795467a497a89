/*
 * Adapts the app's DictionaryInteractor to the memento module's interface, passing the list of
 * words with errors straight through and returning its Completable unchanged.
 */
package com.alnetor.ewaapp.games.memento

import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor
import io.reactivex.Completable

internal class MementoDictionaryInteractorImpl(
    private val dictionaryInteractor: DictionaryInteractor
) : MementoDictionaryInteractor {

    override fun setWordsAsLearningCompletable(wordsWithErrors: List<String>): Completable =
        dictionaryInteractor.setWordsAsLearningCompletable(wordsWithErrors)

}
