/*
 * Runs a rate-the-app dialog as an MVICore feature. Each wish becomes Action.Execute, the actor
 * records a visit or a rating on RateAppController, and the news publisher turns like, dislike and
 * cancel into one-shot navigation news for the view. State only carries the RateReviewScript
 * passed in at construction. The bootstrapper emits nothing and the post-processor returns null,
 * so work starts only from wishes.
 */
package com.alnetor.ewaapp.rate.newdialog

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.rate.newdialog.RateFeature.Action
import com.alnetor.ewaapp.rate.newdialog.RateFeature.Effect
import com.alnetor.ewaapp.rate.newdialog.RateFeature.News
import com.alnetor.ewaapp.rate.newdialog.RateFeature.State
import com.alnetor.ewaapp.rate.newdialog.RateFeature.Wish
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogScope
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RateReviewScript
import io.reactivex.Observable
import javax.inject.Inject

/**
 * googleReviewPopup decides which news a like produces. rateVariant is what increaseShownRate
 * receives on each dialog visit.
 */
@RateDialogScope
class RateFeature @Inject constructor(
    rateAppController: RateAppController,
    rateVariant: RateVariant,
    rateReviewScript: RateReviewScript,
    googleReviewPopup: Boolean
) :
    BaseFeature<Wish, Action, Effect, State, News>(
        State(rateReviewScript),
        BootStrapperImpl(),
        { Action.Execute(it) },
        ActorImpl(rateAppController, rateVariant),
        ReducerImpl(),
        PostProcessorImpl(),
        NewsPublisherImpl(googleReviewPopup)
    ) {


    // Every effect is NoEffect, so this state keeps the same script for the feature's lifetime.
    data class State(val rateReviewScript: RateReviewScript)


    sealed class Wish {
        object VisitedDialog : Wish()
        object CancelEvent : Wish()
        object LikeClicked : Wish()
        object DislikeClicked : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object NoEffect : Effect()
    }

    sealed class News {
        object OpenStore : News()
        object OpenInAppReview : News()
        object OpenFeedback : News()
        object CloseDialog : News()
    }

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            return Observable.empty()
        }
    }

    class NewsPublisherImpl(
        private val googleReviewPopup: Boolean
    ) : (Action, Effect, State) -> News? {
        /**
         * With googleReviewPopup true, LikeClicked gives OpenInAppReview; with false, it gives
         * OpenStore. VisitedDialog falls to the else branch and publishes no news.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (action) {
                is Action.Execute -> {
                    when (action.wish) {
                        is Wish.LikeClicked -> if (googleReviewPopup) {
                            News.OpenInAppReview
                        } else {
                            News.OpenStore
                        }
                        is Wish.DislikeClicked -> News.OpenFeedback
                        is Wish.CancelEvent -> News.CloseDialog
                        else -> null
                    }
                }
                else -> null
            }
        }
    }


    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return null
        }
    }


    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // copy() returns an equal State; NoEffect carries nothing to apply.
            return state.copy()
        }
    }

    class ActorImpl(
        private val rateAppController: RateAppController,
        private val rateVariant: RateVariant
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * The feature calls the news publisher once for each effect the actor emits. A wish that
         * emitted nothing would therefore publish no news.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> {
            return when (action) {
                is Action.Execute -> {
                    action.wish.dispatchWish()
                }
                else -> Observable.empty<Effect>()
            }
        }

        /**
         * Each branch emits exactly one NoEffect so its news still fires. fromCallable defers the
         * controller call until subscription, so it runs once per action.
         */
        private fun Wish.dispatchWish(): Observable<Effect> {
            return when (this) {
                is Wish.VisitedDialog -> {
                    Observable.fromCallable {
                        rateAppController.increaseShownRate(rateVariant)
                    }.map<Effect> { Effect.NoEffect }
                }
                is Wish.LikeClicked -> {
                    Observable.fromCallable {
                        // A like is stored as rate 5, and a dislike below is stored as rate 1.
                        rateAppController.rate = 5
                    }.map<Effect> { Effect.NoEffect }
                }
                is Wish.DislikeClicked -> {
                    Observable.fromCallable {
                        rateAppController.rate = 1
                    }.map<Effect> { Effect.NoEffect }
                }
                else -> (Effect.NoEffect as Effect).toObservable()
            }
        }
    }


}
