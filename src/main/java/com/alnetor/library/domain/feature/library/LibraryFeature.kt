/*
 * Wraps every wish in Action.Execute for one actor, which either answers at once with a single
 * effect or runs repository work on the io scheduler and delivers the result on the main thread.
 * The reducer keeps user info, the purchase flag and per-id load progress; the news publisher
 * turns purchase steps, finished loads and toggle failures into one-off events for the screen.
 * With no bootstrapper, nothing happens until the first wish, and material loads need an
 * UpdateUserInfo first.
 */
package com.alnetor.library.domain.feature.library

import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.toObservable
import com.alnetor.library.domain.feature.library.executors.ToggleFavoriteExecutor
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.delegates.ToggleFavoritesDelegate
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.library_domain.entity.UserInfo
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * What every library screen shares: the user's language, profile and premium status, loading a
 * single material into the cache, toggling favorites and the purchase flow.
 */
@PerScreen
class LibraryFeature @Inject constructor(
    libraryRepository: LibraryRepository,
    toggleFavoritesDelegate: ToggleFavoritesDelegate
) : BaseFeature<LibraryFeature.Wish, LibraryFeature.Action, LibraryFeature.Effect, LibraryFeature.State, LibraryFeature.News>(
    initialState = State(
        userLang = null,
        activeProfile = null,
        isUserPremium = null,
        isPurchaseInProgress = false,
        loadingLibraryMaterials = emptySet(),
        loadMaterialErrors = emptyMap()
    ),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(libraryRepository, ToggleFavoriteExecutor(libraryRepository, toggleFavoritesDelegate)),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * isUserPremium is null until the user's info has arrived. Materials being loaded, and the
     * errors of the last failed loads, are kept by id.
     */
    data class State(
        val userLang: String?,
        val activeProfile: String?,
        val isUserPremium: Boolean?,
        val isPurchaseInProgress: Boolean,
        val loadingLibraryMaterials: Set<String>,
        val loadMaterialErrors: Map<String, Throwable>
    )

    sealed class Wish {
        data class UpdateUserInfo(val userInfo: UserInfo) : Wish()
        data class LoadLibraryMaterial(val id: String, val type: BookType) : Wish()
        data class ToggleFavorite(val material: LibraryMaterial) : Wish()
        data class LaunchPurchaseFlow(val type: BookType) : Wish()
        object CancelPurchase : Wish()
    }

    // Action only carries the wish, so the actor sees exactly what the screen sent.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class UserInfoUpdated(val userInfo: UserInfo) : Effect()
        data class PurchaseCompleted(val userInfo: UserInfo) : Effect()
        data class PurchaseFlowLaunched(val type: BookType) : Effect()
        object PurchaseCancelled : Effect()
        data class LibraryMaterialLoading(val id: String) : Effect()
        data class LibraryMaterialLoaded(val id: String) : Effect()
        data class LibraryMaterialFailed(val id: String, val error: Throwable) : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    // One-off events for the screen, published after the reducer has applied the matching effect.
    sealed class News {
        data class LaunchPurchaseFlow(val type: BookType) : News()
        object PurchaseCompleted : News()
        object PurchaseCancelled : News()
        data class LibraryMaterialLoaded(val id: String) : News()
        data class ErrorOccurred(val error: Throwable) : News()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository,
        private val toggleFavoriteExecutor: ToggleFavoriteExecutor
    ) : (State, Action) -> Observable<out Effect> {

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
            }

        /**
         * A ToggleFavorite becomes an observable that completes with no effect on success, so only
         * a failure yields ErrorOccurred, which leaves State as it is and reaches the screen as
         * news.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                // Turning premium while a purchase flow is open means the purchase went through.
                is Wish.UpdateUserInfo ->
                    if (state.isPurchaseInProgress && wish.userInfo.isPremium) {
                        // Info and flag change in one step, and PurchaseCompleted news goes out.
                        // E.g. flow open and isPremium true gives PurchaseCompleted; flow open and
                        // isPremium false gives only UserInfoUpdated and the flow stays open.
                        Effect.PurchaseCompleted(wish.userInfo).toObservable()
                    } else {
                        Effect.UserInfoUpdated(wish.userInfo).toObservable()
                    }
                is Wish.LoadLibraryMaterial -> loadMaterial(wish.id, wish.type, state)
                is Wish.ToggleFavorite -> toggleFavoriteExecutor.execute(wish.material)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable<Effect>()
                    .onErrorReturn { Effect.ErrorOccurred(it) }
                is Wish.LaunchPurchaseFlow -> Effect.PurchaseFlowLaunched(wish.type).toObservable()
                // Cancelling makes no repository call; it only closes the flow in State and
                // announces it.
                Wish.CancelPurchase -> Effect.PurchaseCancelled.toObservable()
            }

        /**
         * The material is asked for in the user's language and profile, so nothing is loaded
         * before the user's info has arrived.
         */
        private fun loadMaterial(id: String, type: BookType, state: State): Observable<out Effect> {
            // Without language or profile the wish emits nothing and is not queued; it has to be
            // sent again once UpdateUserInfo has arrived.
            val userLang = state.userLang ?: return Observable.empty()
            val activeProfile = state.activeProfile ?: return Observable.empty()
            // An id already loading is skipped, so repeated wishes for it start one load, while
            // other ids are not held back.
            if (id in state.loadingLibraryMaterials) return Observable.empty()
            val load = when (type) {
                // Both loads only signal completion; the material goes to the cache, not into
                // State.
                BookType.BOOK -> libraryRepository.loadBook(id, userLang, activeProfile)
                BookType.ARTICLE -> libraryRepository.loadArticle(id, userLang, activeProfile)
            }
            // LibraryMaterialLoading comes first so the reducer marks the id before the load can
            // end; completion maps to LibraryMaterialLoaded and a failure to
            // LibraryMaterialFailed, both of which take the id off the loading set.
            return load
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingleDefault<Effect>(Effect.LibraryMaterialLoaded(id))
                .onErrorReturn { Effect.LibraryMaterialFailed(id, it) }
                .toObservable()
                .startWith(Effect.LibraryMaterialLoading(id))
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * loadMaterialErrors holds one error per id: a failed load of id a gives {a: error}, and a
         * new load of a removes it as soon as LibraryMaterialLoading arrives, before any result.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.UserInfoUpdated -> state.copy(
                    userLang = effect.userInfo.appLanguage,
                    activeProfile = effect.userInfo.activeProfile,
                    isUserPremium = effect.userInfo.isPremium
                )
                is Effect.PurchaseCompleted -> state.copy(
                    userLang = effect.userInfo.appLanguage,
                    activeProfile = effect.userInfo.activeProfile,
                    isUserPremium = effect.userInfo.isPremium,
                    isPurchaseInProgress = false
                )
                is Effect.PurchaseFlowLaunched -> state.copy(isPurchaseInProgress = true)
                // Only the flag is cleared; a premium update after cancelling is stored as an
                // ordinary UserInfoUpdated.
                Effect.PurchaseCancelled -> state.copy(isPurchaseInProgress = false)
                is Effect.LibraryMaterialLoading -> state.copy(
                    loadingLibraryMaterials = state.loadingLibraryMaterials + effect.id,
                    loadMaterialErrors = state.loadMaterialErrors - effect.id
                )
                is Effect.LibraryMaterialLoaded -> state.copy(loadingLibraryMaterials = state.loadingLibraryMaterials - effect.id)
                is Effect.LibraryMaterialFailed -> state.copy(
                    loadingLibraryMaterials = state.loadingLibraryMaterials - effect.id,
                    loadMaterialErrors = state.loadMaterialErrors + (effect.id to effect.error)
                )
                is Effect.ErrorOccurred -> state
            }
    }

    // Failed loads give no news; their errors stay in State.loadMaterialErrors for the screen to
    // read, while ErrorOccurred, which comes only from toggles, is published.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.PurchaseFlowLaunched -> News.LaunchPurchaseFlow(effect.type)
                is Effect.PurchaseCompleted -> News.PurchaseCompleted
                Effect.PurchaseCancelled -> News.PurchaseCancelled
                is Effect.LibraryMaterialLoaded -> News.LibraryMaterialLoaded(effect.id)
                is Effect.ErrorOccurred -> News.ErrorOccurred(effect.error)
                is Effect.UserInfoUpdated, is Effect.LibraryMaterialLoading, is Effect.LibraryMaterialFailed -> null
            }
    }
}
