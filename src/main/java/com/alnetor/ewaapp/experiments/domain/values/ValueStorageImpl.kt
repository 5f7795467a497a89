/*
 * Initializes and serves the merged experiment config. init() first restores any cached config,
 * then loads every config source, then asks the merge manager to fetch a merged config, and falls
 * back to the cache if that fails. The initializing relay holds the shared state, so calls to
 * init() made while one is running wait for that run instead of starting another. Turning a source
 * on or off goes through the config sources feature, and a refetch follows once that change is
 * confirmed.
 */
package com.alnetor.ewaapp.experiments.domain.values

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature
import com.alnetor.ewaapp.experiments.toRemoteConfig
import com.alnetor.extensions.toMaybe
import com.alnetor.extensions.wrap
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.SourceType
import com.alnetor.remoteconfig.ToggleConfigSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

internal class ValueStorageImpl(
    private val mergeManager: ValueMergeManager,
    private val configSourcesFeature: ConfigSourcesFeature
) : ValueStorage {

    override val sourceType = SourceType.EXPERIMENT_MERGE

    /**
     * Moves from NONE to INITIALIZING when init's work is subscribed, then to INIT on success, or
     * back to NONE on error or on disposal before success.
     */
    private val initializing = BehaviorRelay.createDefault(InitState.NONE)
    /**
     * Set to true once the cache restore attempt ends, whether it succeeded or failed; nothing
     * here ever sets it back to false.
     */
    private val configReady = BehaviorRelay.createDefault(false)

    private val initializedObservable = initializing.map { it == InitState.INIT }
    private val configReadyObservable = configReady

    /**
     * States whose allSupportToggles is null emit nothing. Otherwise this storage's own toggle,
     * enabled, is appended at the end, and equal lists in a row are dropped.
     */
    private val supportSourceToggles: Observable<List<ToggleConfigSource>> = configSourcesFeature
        .wrap()
        .flatMap { configSourcesValue ->
            configSourcesValue.allSupportToggles?.let { Observable.just(it) } ?: Observable.empty()
        }
        .map { configSources ->
            configSources + ToggleConfigSource(sourceType, true)
        }
        .distinctUntilChanged()

    /**
     * take(1) reads the current state once, so each call picks its branch from the state at
     * subscription time.
     */
    override fun init(): Completable = initializing
        .take(1)
        .flatMapCompletable { state ->
            when (state) {
                InitState.INITIALIZING -> {
                    // Waits for the running init to leave INITIALIZING. INIT completes this call,
                    // while NONE, reached on failure or disposal, turns into a generic error.
                    initializing
                        .filter { it != InitState.INITIALIZING }
                        .firstOrError()
                        .map {
                            if (it == InitState.INIT) {
                                Completable.complete()
                            } else {
                                Completable.error(Throwable("An error occured in the initialization thread"))
                            }
                        }
                        .flatMapCompletable { it }
                }
                InitState.INIT -> Completable.complete()
                InitState.NONE -> {
                    // The cache restore cannot fail because it ends in onErrorComplete. The fetch
                    // is deferred, so it is only created after every source has loaded.
                    tryRestoreSavedConfig()
                        .andThen(initAllSources())
                        .andThen(Single.defer { mergeManager.fetch() })
                        .ignoreElement()
                        .onErrorResumeNext {
                            Timber.tag("experiments").i(it, "Init... init failed. Try use config from cache")
                            mergeManager.restoreCacheConfig()
                                .doOnComplete {
                                    Timber.tag("experiments").i("Init... restored config from cache")
                                }
                        }
                        .doOnComplete {
                            Timber.tag("experiments").i("Init... init success")
                            initializing.accept(InitState.INIT)
                        }
                        .doOnError {
                            Timber.tag("experiments").e(it, "Init... init failed")
                            initializing.accept(InitState.NONE)
                        }
                        .doOnSubscribe {
                            Timber.tag("experiments").i("Init... init value storage...")
                            initializing.accept(InitState.INITIALIZING)
                        }
                        .doOnDispose {
                            // Disposal before success puts the state back to NONE, so waiting
                            // callers fail and the next init() starts over. The check keeps an
                            // INIT state that was already reached.
                            if (initializing.value != InitState.INIT) {
                                initializing.accept(InitState.NONE)
                            }
                        }
                }
            }
        }

    override val isInited: Boolean get() = initializing.value == InitState.INIT

    override fun isInitializedObservable(): Observable<Boolean> = initializedObservable

    /**
     * The !! throws if the merge manager's subject holds no value yet, for example before any
     * restore or fetch.
     */
    override fun config(): RemoteConfig = mergeManager.configSubject.value!!

    override val rawConfig: Map<String, String> get() = mergeManager.rawValuesSubject.value!!

    override fun isConfigReady(): Observable<Boolean> = configReadyObservable

    override fun supportSources(): Observable<List<ToggleConfigSource>> {
        return supportSourceToggles
    }

    /**
     * Sends the wish when subscribed, then waits for the first ChangedToggleConfiguration news and
     * refetches the merged config; nothing happens until this Completable is subscribed.
     */
    override fun toggleSource(toggle: ToggleConfigSource): Completable {
        return configSourcesFeature
            .news
            .wrap()
            .filter { it is ConfigSourcesFeature.News.ChangedToggleConfiguration }
            .firstOrError()
            .flatMap { mergeManager.fetch() }
            .ignoreElement()
            .doOnSubscribe {
                configSourcesFeature.accept(ConfigSourcesFeature.Wish.ChangeToggleConfiguration(toggle))
            }
    }

    override fun configBySource(sourceType: SourceType): Maybe<RemoteConfig> {
        // Any other type is rebuilt from the first state whose enabledSources is non-null. The
        // result is empty if that source is not enabled or has no raw config.
        return if (sourceType == this.sourceType) {
            config().toMaybe()
        } else {
            configSourcesFeature.wrap()
                .flatMap { configSourcesValue ->
                    configSourcesValue.enabledSources?.let { Observable.just(it) } ?: Observable.empty()
                }
                .firstOrError()
                .flatMapMaybe { enabledSources ->
                    // RemoteConfig is built on each call from the source's raw values
                    val configSource = enabledSources.find { it.sourceType == sourceType }
                    configSource?.rawConfig?.toRemoteConfig()?.toMaybe()
                        ?: Maybe.empty<RemoteConfig>()
                }
        }
    }

    private fun initAllSources(): Completable = configSourcesFeature.wrap()
        .firstOrError()
        .map { configSourcesValue -> configSourcesValue.allConfigSources }
        .flatMapCompletable { configSources ->
            if (configSources.isEmpty()) {
                return@flatMapCompletable Completable.complete()
            } else {
                // Sorting by priority only sets the order of subscription: merge runs all loads at
                // once and fails if any single one fails.
                return@flatMapCompletable Completable.merge(
                    configSources.sortedBy { it.priority }.map { configSource ->
                        configSource.loadConfig().ignoreElement()
                    }
                )
            }
        }

    private fun tryRestoreSavedConfig(): Completable = mergeManager.restoreCacheConfig()
        .doOnSubscribe { Timber.tag("experiments").i("Init... tryRestoreSavedConfig...") }
        .doOnComplete {
            Timber.tag("experiments").i("Init... tryRestoreSavedConfig was finished success")
            configReady.accept(true)
        }
        .doOnError {
            // A missing cache counts as an expected case and is logged at info level; any other
            // error is logged at error level.
            when (it) {
                is CacheConfigNotFoundException -> Timber.tag("experiments").i(it, "Init... tryRestoreSavedConfig was failed")
                else -> Timber.tag("experiments").e(it, "Init... tryRestoreSavedConfig was failed")
            }
            configReady.accept(true)
        }
        .onErrorComplete()

}
