/*
 * Runs the favorites page of one book type as an MVICore feature. Creating the feature fires
 * GetFavorites through the bootstrapper. The actor turns that action into a Loading effect and
 * then a loaded list, and the reducer folds both into State. State is restored from the
 * AndroidTimeCapsule when one was saved, and the capsule reads it back when saving. Wishes, news
 * and post-processing add no behaviour.
 */
package com.alnetor.library.domain.feature.favorites

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.library.di.qualifiers.ActiveProfileQualifier
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.feature.favorites.executors.GetFavoritesExecutor
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.favorites.page.di.FavoritesPageScope
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FavoritesPageScope
class FavoritesPageFeature
/**
 * Initial state is the capsule's saved State under STATE_KEY when present, else an empty,
 * not-loading list, so a restored page shows its last list while the bootstrapper reloads.
 */
@Inject constructor(
    type: BookType,
    timeCapsule: AndroidTimeCapsule,
    libraryRepository: LibraryRepository,
    @UserLangQualifier userLang: String,
    @ActiveProfileQualifier activeProfile: String
) : BaseFeature<FavoritesPageFeature.Wish, FavoritesPageFeature.Action, FavoritesPageFeature.Effect, FavoritesPageFeature.State, FavoritesPageFeature.News>(
    initialState = timeCapsule.get(STATE_KEY)
        ?: State(type, emptyList(), false),
    bootstrapper = BootStrapperImpl(type),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(
        GetFavoritesExecutor(type, userLang, activeProfile, libraryRepository)
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    companion object {
        /**
         * The fully qualified class name gives this feature one slot in the capsule.
         */
        private val STATE_KEY = FavoritesPageFeature::class.java.name
    }

    // The lambda reads state when the capsule saves, so it stores the latest list rather than the
    // one at construction.
    init {
        // The saved state never keeps the loading flag
        timeCapsule.register(STATE_KEY) { state.copy(isLoading = false) }
    }

    sealed class News

    // Returns null for every input, so no news is ever published.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? = null
    }

    // Returns null, so no effect triggers a follow-up action.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            null
    }

    // Its single GetFavorites action starts a load each time the feature is built, restored or
    // not.
    class BootStrapperImpl(val type: BookType) : () -> Observable<Action> {
        override fun invoke(): Observable<Action> =
            Action.GetFavorites(type).toObservable()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class GetFavorites(val type: BookType) : Action()
    }

    // FavoritesLoaded replaces the list and clears loading; Loading only sets the flag and keeps
    // the old list visible.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.FavoritesLoaded -> state.copy(favorites = effect.favorites, isLoading = false)
            is Effect.Loading -> state.copy(isLoading = true)
        }
    }

    sealed class Effect {
        class FavoritesLoaded(val favorites: List<LibraryMaterial>) : Effect()
        object Loading : Effect()
    }

    sealed class Wish

    class ActorImpl(
        private val getFavoritesExecutor: GetFavoritesExecutor
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * concat makes Loading reach the reducer before any result; each executor emission,
         * fetched on the io scheduler and observed on the main thread, becomes one
         * FavoritesLoaded.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.GetFavorites -> Observable.concat(
                    Effect.Loading.toObservable(),
                    getFavoritesExecutor.execute().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map<Effect> { favorites ->
                            Effect.FavoritesLoaded(favorites)
                        }
                )
            }

        /**
         * Emits no effects for any wish.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
            Observable.empty<Effect>()
    }

    data class State(
        val type: BookType,
        val favorites: List<LibraryMaterial>,
        val isLoading: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Order is type name, list size, each item, then the flag as 1 or 0; createFromParcel must
         * read in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeInt(favorites.size)
            for (favorite in favorites) {
                parcel.writeParcelable(favorite, flags)
            }
            parcel.writeInt(if (isLoading) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): State {
                // valueOf throws for an unknown name.
                val type = BookType.valueOf(parcel.readString()!!)
                // The size prefix sets how many items follow, e.g. 3 means three readParcelable
                // calls.
                val count = parcel.readInt()
                val favorites = ArrayList<LibraryMaterial?>(count)
                var i = 0
                while (i != count) {
                    favorites.add(parcel.readParcelable(State::class.java.classLoader))
                    i++
                }
                // The flag is read last, matching its write; any nonzero int means loading.
                return State(
                    type,
                    favorites as List<LibraryMaterial>,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
