/*
 * Holds the bottom navigation's state as an MVICore feature: the user, the tab list and the
 * selected tab. Each wish is wrapped as an Execute action. The actor turns actions into effects,
 * the reducer folds those effects into state, the post processor turns a user change into a
 * LoadTabs action, and the news publisher reports each selection. State is saved into the
 * AndroidTimeCapsule under STATE_KEY and read back when the feature is built. A restored feature
 * therefore keeps its tabs and selection, and its bootstrapper skips the first load.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.TabsFactory
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity.Tab
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature.Action
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature.Effect
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature.News
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature.State
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature.Wish
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.parcel.Parcelize

/**
 * The user always comes from the constructor argument, not from saved state; only the selected tab
 * and the tabs are restored, with tabs falling back to an empty list and the selection to null
 * when nothing was saved.
 */
class BottomNavigationFeature(
    timeCapsule: AndroidTimeCapsule,
    user: User,
    tabsFactory: TabsFactory
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        user = user,
        selectedTab = timeCapsule.get<State>(STATE_KEY)?.selectedTab,
        tabs = timeCapsule.get<State>(STATE_KEY)?.tabs.orEmpty()
    ),
    bootstrapper = BootStrapperImpl(timeCapsule.get<State>(STATE_KEY) != null),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(tabsFactory),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    init {
        // Save the current state so it can be restored after recreation
        timeCapsule.register(STATE_KEY) {
            // The lambda reads the feature's current state each time it runs, so the saved value
            // reflects the latest reductions rather than the initial state.
            state
        }
    }

    // Parcelize makes the state storable in the time capsule; every field, including User and Tab,
    // has to be parcelable for that to work.
    @Parcelize
    data class State(
        val user: User,
        val selectedTab: Tab?,
        val tabs: List<Tab>
    ) : Parcelable

    sealed class Wish {
        data class UpdateUser(val user: User) : Wish()
        data class SelectTab(val tab: Tab) : Wish()
    }

    // LoadTabs comes only from the bootstrapper and the post processor, while every wish reaches
    // the actor wrapped in Execute.
    sealed class Action {
        object LoadTabs : Action()
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class TabsLoaded(val tabs: List<Tab>) : Effect()
        data class TabSelected(val tab: Tab) : Effect()
        data class UserChanged(val user: User) : Effect()
    }

    sealed class News {
        data class TabSelected(val tab: Tab) : News()
    }

    // Tabs are only loaded when there is no restored state
    class BootStrapperImpl(private val isStateRestored: Boolean) :
        () -> Observable<Action> {
        /**
         * Emits either nothing or exactly one LoadTabs.
         */
        override fun invoke(): Observable<Action> {
            return if (isStateRestored) {
                Observable.empty()
            } else {
                Action.LoadTabs.toObservable()
            }
        }
    }

    class ActorImpl(private val tabsFactory: TabsFactory) :
        Actor<State, Action, Effect> {
        /**
         * For LoadTabs the factory's result is destructured into selection and tabs. concat makes
         * TabsLoaded reach the reducer before TabSelected, and a null selection yields only
         * TabsLoaded.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> {
            return when (action) {
                is Action.LoadTabs ->
                    tabsFactory.createTabsForUser(state.user)
                        .flatMapObservable { (selectedTab, tabs) ->
                            Observable.concat(
                                Effect.TabsLoaded(tabs).toObservable(),
                                selectedTab?.let(Effect::TabSelected)?.toObservable()
                                    ?: Observable.empty()
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                is Action.Execute ->
                    dispatchWish(action.wish, state)
            }
        }

        /**
         * SelectTab is not compared with the current selection, so choosing the same tab again
         * still produces an effect and a news item.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> = when (wish) {
            is Wish.UpdateUser -> updateUser(wish, state)
            is Wish.SelectTab -> Effect.TabSelected(wish.tab)
                .toObservable<Effect>()
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun updateUser(wish: Wish.UpdateUser, state: State): Observable<Effect> {
            // An equal user emits no effect, so no UserChanged reaches the post processor and the
            // tabs are not reloaded.
            return if (state.user != wish.user) {
                Effect.UserChanged(wish.user)
                    .toObservable<Effect>()
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                Observable.empty()
            }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Each effect replaces one field only; loading new tabs leaves the previous selectedTab in
         * place until a TabSelected effect arrives.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.TabSelected -> state.copy(selectedTab = effect.tab)
            is Effect.UserChanged -> state.copy(user = effect.user)
            is Effect.TabsLoaded -> state.copy(tabs = effect.tabs)
        }
    }

    // A changed user triggers a reload of the tabs for that user.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return if (effect is Effect.UserChanged) Action.LoadTabs else null
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        /**
         * Selections produced by a tab load and by a SelectTab wish both publish news.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return if (effect is Effect.TabSelected) {
                News.TabSelected(effect.tab)
            } else {
                null
            }
        }
    }

    companion object {

        /**
         * The fully qualified class name serves as the capsule key, shared by the register call
         * and the three reads in the constructor.
         */
        private val STATE_KEY = BottomNavigationFeature::class.java.name
    }
}
