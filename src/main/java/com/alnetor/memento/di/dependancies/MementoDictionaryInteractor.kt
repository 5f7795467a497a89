/*
 * Contract for marking a list of words with errors as learning, returned as a Completable.
 */
package com.alnetor.memento.di.dependancies

import io.reactivex.Completable

interface MementoDictionaryInteractor {
    fun setWordsAsLearningCompletable(wordsWithErrors: List<String>): Completable
}
