/*
 * Serves the language list, auth ways and available features from one LanguageInfo, held in memory
 * in a relay and backed by the repository's persistent cache. Each getter goes through
 * checkCacheAndTryLoad, which uses the relay if it holds a value, else the repository cache, else
 * a fresh load. loadLanguages always fetches anew, saves the result, then pushes it into the
 * relay. Because every getter reads the same relay, its subscribers also receive later loads.
 */
package com.alnetor.languages.data

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageUseCaseImpl @Inject constructor(
        private val repository: LanguageRepository
) : LanguageUseCase {

    /**
     * Latest LanguageInfo for this singleton; it stays empty until the first cache read or load
     * succeeds, which is what hasValue checks.
     */
    private val languageInfo: BehaviorRelay<LanguageInfo> = BehaviorRelay.create()
    /**
     * LATEST lets a slow subscriber skip intermediate values and receive only the newest one.
     */
    private val languageInfoFlowable = languageInfo.toFlowable(BackpressureStrategy.LATEST)

    override fun loadLanguages(): Flowable<List<LanguageModel>> =
            loadLanguageInfo()
                    .map { it.languages }

    override fun getLanguages(): Flowable<List<LanguageModel>> =
            checkCacheAndTryLoad()
                    .map { it.languages }

    override fun getAvailableAuthWays(): Flowable<List<AvailableAuthWays>> =
            checkCacheAndTryLoad()
                    .map { it.authWays }

    override fun getAvailableFunctional(): Flowable<List<AvailableFunctional>> =
            checkCacheAndTryLoad()
                    .map { it.availableFunctionals }

    override fun releaseCache(): Completable = repository.releaseCache()

    private fun loadLanguageInfo(): Flowable<LanguageInfo> =
            repository.loadLanguageInfo()
                    .flatMapPublisher {
                        repository.saveLanguageInfoToCache(it)
                                .doOnComplete {
                                    // The relay is fed only after the save completes, so a failed
                                    // save leaves the relay unchanged and the error reaches the
                                    // subscriber.
                                    languageInfo.accept(it)
                                }
                                .andThen(languageInfoFlowable)
                    }

    private fun checkCacheAndTryLoad(): Flowable<LanguageInfo> =
            if (languageInfo.hasValue()) {
                languageInfoFlowable
            } else {
                // An empty language list is thrown as a miss so that onErrorResumeNext treats it
                // like an absent or unreadable cache and loads instead.
                repository.getCacheLanguageInfo()
                        .doOnSuccess { if (it.languages.isEmpty()) throw NoSuchElementException() }
                        .flatMapPublisher {
                            languageInfo.accept(it)
                            languageInfoFlowable
                        }
                        .onErrorResumeNext { e: Throwable ->
                            // cache missing, empty or unreadable: load from the repository
                            loadLanguageInfo()
                        }
            }

}
