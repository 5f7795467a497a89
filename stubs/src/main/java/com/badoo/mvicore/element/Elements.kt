// Stand-in for MVICore's feature elements (library not served), written from the app's callers.
package com.badoo.mvicore.element

import io.reactivex.Observable

/** Actions the feature starts with. */
typealias Bootstrapper<Action> = () -> Observable<Action>

/** Carries out an action in the given state, giving effects. */
typealias Actor<State, Action, Effect> = (State, Action) -> Observable<out Effect>

/** The new state after an effect. */
typealias Reducer<State, Effect> = (State, Effect) -> State

/** A further action after an effect was reduced, or null. */
typealias PostProcessor<Action, Effect, State> = (Action, Effect, State) -> Action?

/** A single event for the outside after an effect was reduced, or null. */
typealias NewsPublisher<Action, Effect, State, News> = (Action, Effect, State) -> News?
