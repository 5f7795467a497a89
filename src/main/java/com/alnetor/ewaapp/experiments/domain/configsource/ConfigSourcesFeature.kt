/*
 * Tracks which config sources are enabled, built on MVICore's BaseFeature. At start the
 * bootstrapper requests sources, and the actor merges the stored toggles with the injected
 * sources. The reducer then splits each merged list into the enabled sources and all toggles. A
 * toggle wish saves the toggle, waits for one merged list and emits ChangedToggleConfiguration,
 * which the news publisher turns into News. The actor's shared toggles stream and its cancel
 * signal are reused by both paths.
 */
package com.alnetor.ewaapp.experiments.domain.configsource

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.ToggleConfigSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigSourcesFeature @Inject constructor(
    configSources: Set<@JvmSuppressWildcards ConfigSource>,
    toggleConfigSourceStorage: ToggleConfigSourceStorage
) : BaseFeature<ConfigSourcesFeature.Wish, ConfigSourcesFeature.Action, ConfigSourcesFeature.Effect, ConfigSourcesFeature.State, ConfigSourcesFeature.News>(
    initialState = State(allConfigSources = configSources),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(configSources, toggleConfigSourceStorage),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    sealed class Wish {
        data class ChangeToggleConfiguration(val toggle: ToggleConfigSource) : Wish()
    }

    // enabledSources and allSupportToggles stay null until the first ObtainToggles effect is
    // reduced, so readers must handle the not-yet-loaded case.
    data class State(
        val allConfigSources: Set<ConfigSource>,
        val enabledSources: List<ConfigSource>? = null,
        val allSupportToggles: List<ToggleConfigSource>? = null,
    )

    sealed class Effect {
        data class ObtainToggles(val sourcesWithToggles: List<ConfigSourceWithToggle>) : Effect()
        object ChangedToggleConfiguration : Effect()
    }

    sealed class News {
        object ChangedToggleConfiguration: News()
    }

    sealed class Action {
        object RequestSources: Action()
        data class Execute(val wish: Wish): Action()
    }

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // Runs once when the feature starts, so the state loads without any wish being sent.
            return Action.RequestSources.toObservable()
        }
    }

    class ActorImpl(
        private val configSources: Set<ConfigSource>,
        private val toggleConfigSourceStorage: ToggleConfigSourceStorage,
    ) : (State, Action) -> Observable<out Effect> {

        // Emitted to stop a previous sources subscription before a new one starts
        private val cancelSignal = PublishSubject.create<Unit>()

        // Sources without a saved toggle are treated as enabled
        private val sourcesWithToggles = toggleConfigSourceStorage.toggles()
            .map { savedToggles ->
                configSources.map { configSource ->
                    ConfigSourceWithToggle(
                        configSource,
                        savedToggles.firstOrNull { it.sourceType == configSource.sourceType }
                            ?: ToggleConfigSource(configSource.sourceType, true)
                    )
                }
            }
            .share()

        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish)
                Action.RequestSources -> requestSources()
            }
        }

        private fun dispatchWish(wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.ChangeToggleConfiguration -> changeToggleConfiguration(wish.toggle)
            }
        }

        private fun changeToggleConfiguration(
            toggle: ToggleConfigSource
        ): Observable<out Effect> {
            // A failed save is swallowed by onErrorComplete, so the flow still goes on to read
            // toggles. If the toggles stream itself fails, onErrorResumeNext ends it empty and no
            // effect or news is produced.
            return toggleConfigSourceStorage
                .saveToggle(toggle)
                .onErrorComplete()
                .andThen(sourcesWithToggles)
                .take(1)
                .onErrorResumeNext(Observable.empty<List<ConfigSourceWithToggle>>())
                .map { Effect.ChangedToggleConfiguration }
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun requestSources(): Observable<out Effect> {
            // The cancel fires before the new chain subscribes to cancelSignal, so it ends any
            // earlier sources subscription through takeUntil but not the one returned here.
            cancelSignal.onNext(Unit)
            return sourcesWithToggles
                .map(Effect::ObtainToggles)
                .takeUntil(cancelSignal)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    class ReducerImpl : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.ObtainToggles -> {
                    // For example, sources A (enabled) and B (disabled, saved) give
                    // allSupportToggles [A on, B off] and enabledSources [A].
                    val allToggles = effect.sourcesWithToggles.map { it.toggle }
                    val activeSources = effect.sourcesWithToggles.filter { it.toggle.enable }
                        .map { it.configSource }
                    state.copy(
                        enabledSources = activeSources,
                        allSupportToggles = allToggles
                    )
                }
                // State changes only through ObtainToggles, so a toggle change reaches the state
                // via the sources subscription, not through this effect.
                Effect.ChangedToggleConfiguration -> state
            }
        }

    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {

        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Only a toggle-change wish that produced ChangedToggleConfiguration yields news, so
            // RequestSources and ObtainToggles never publish anything.
            return if (action is Action.Execute
                && action.wish is Wish.ChangeToggleConfiguration
                && effect == Effect.ChangedToggleConfiguration) {
                News.ChangedToggleConfiguration
            } else {
                null
            }
        }

    }
}
