/*
 * Asks the API to mark the given word ids for learning by wrapping them in one request item with
 * action learning. The returned Completable is lazy: nothing is sent until it is subscribed, and
 * the subscription then runs on the IO scheduler.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestItemDTO
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DuelsGameRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : DuelsGameRepository {

    /**
     * wordIds are passed through as given, so duplicates or an empty list reach the API unchanged.
     */
    override fun addWordsToLearn(wordIds: List<String>): Completable {
        return apiService.addWordsToLearn(
            AddWordToLearnRequestDTO(
                body = listOf(
                    AddWordToLearnRequestItemDTO(
                        action = "learning",
                        words = wordIds
                    )
                )
            )
        ).subscribeOn(Schedulers.io())
    }
}
