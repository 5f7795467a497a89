/*
 * Wraps the user repository for the statistics screen: it returns overall word statistics and
 * per-day learned-word counts for a date range. Both Singles use subscribeOn(Schedulers.io()), so
 * the repository work runs on the IO scheduler once someone subscribes. The period query also
 * copies each result into a shared date-keyed map before turning it into a date-ordered list of
 * pairs.
 */
package com.alnetor.ewaapp.presentation.statistic.domain

import com.alnetor.ewa_core.domain.UserWordsStatistics
import com.alnetor.ewaapp.domain.repository.UserRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Date

class UserStatisticsInteractor(
        private val userRepository: UserRepository
) {

    /**
     * Синхронный Мап дат-количество слов данных по статистике. Требует синхронизации во внешнем
     * коде.
     */
    private val leanedWordsOnDays = Collections.synchronizedMap(
            java.util.TreeMap<Date, Int>()
    )

    /**
     * Only the subscription is moved to the IO scheduler; the caller still picks where to observe
     * the result.
     */
    fun getUserWordsStatistics(): Single<UserWordsStatistics> =
            userRepository
                    .loadUserStatistic()
                    .subscribeOn(Schedulers.io())

    /**
     * The map step runs on the same IO thread as the load, because no observeOn sits between them.
     */
    fun getLearnedWordsByPeriod(
            dateFrom: Date,
            dateTo: Date
    ): Single<List<Pair<Date, Int>>> =
            userRepository
                    .loadWordsStatsByPeriod(
                            dateFrom,
                            dateTo
                    )
                    .subscribeOn(Schedulers.io())
                    .map { wordsOnDays ->
                        leanedWordsOnDays.putAll(wordsOnDays)
                        // Sorting by the Date keys gives ascending day order whatever order the
                        // repository map used. For example, keys for the 3rd, 1st and 2nd become
                        // pairs for the 1st, 2nd and 3rd.
                        wordsOnDays.toSortedMap().toList()
                    }

}
