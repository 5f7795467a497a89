/*
 * Loads the onboarding subscription plans, keeps track of which plan is selected and starts
 * purchases, built as an MVICore feature. The bootstrapper emits one RequestsPlans action, and
 * every Wish is wrapped in Action.Execute. ActorImpl turns actions into Effect streams, and
 * ReducerImpl folds each effect into State. PostProcessorImpl then runs side effects: it
 * re-requests plans on Retry and starts the purchase on StartPurchase. NewsPublisherImpl turns
 * purchase results into one-shot News. A payment callback is registered on the shared
 * PaymentController at construction and must be removed through dispose.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionClicked
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ChatOnboardingScope
class ChatPaymentFeature @Inject constructor(
    subscriptionsParamsProvider: SubscriptionsParamsProvider,
    chatLanguagesProvider: ChatLanguagesProvider,
    eventsLogger: EventsLogger,
    private val paymentController: PaymentController
) : BaseFeature<ChatPaymentFeature.Wish, ChatPaymentFeature.Action, ChatPaymentFeature.Effect, ChatPaymentFeature.State, ChatPaymentFeature.News>(
    initialState = State(false, null, null, listOf()),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(subscriptionsParamsProvider, paymentController, chatLanguagesProvider),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(
        paymentController,
        eventsLogger
    ),
    newsPublisher = NewsPublisherImpl()
) {

    // Kept in a field so that dispose removes the same instance that init registered.
    private val paymentEventCallback = createPaymentCallback()

    init {
        // The controller holds this callback until dispose runs, so a feature that is never
        // disposed stays referenced by the controller.
        paymentController.addCallback(paymentEventCallback)
    }

    override fun dispose() {
        // Unregistering before super.dispose means no payment callback reaches the feature while
        // its streams are being torn down.
        paymentController.removeCallback(paymentEventCallback)
        super.dispose()
    }

    // Retry, SelectPlan and BuyPlan are screen requests. OnSuccessPayment and OnErrorPayment
    // report a purchase outcome, and fatalError decides which News is published for an error.
    sealed class Wish {
        object Retry : Wish()
        data class SelectPlan(val planId: String) : Wish()
        object BuyPlan : Wish()

        object OnSuccessPayment : Wish()
        data class OnErrorPayment(val error: Throwable, val fatalError: Boolean) : Wish()
    }

    // CompositeAction lets the post processor hand back several actions at once. The actor runs
    // each of them against the same state and merges their effects.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class CompositeAction(val actions: List<Action>) : Action()

        // internals
        object RequestsPlans : Action()
    }

    sealed class Effect {
        object PlansRequesting : Effect()
        data class PlansRequested(
            val plans: List<SubscriptionRealmItem>,
            val selectedPlanId: String?,
            val popularPlanIds: List<String>
        ) : Effect()
        object CantPlansRequest : Effect()

        data class SelectPlan(val planId: String) : Effect()
        data class StartPurchase(val plan: SubscriptionRealmItem) : Effect()

        object ResultPurchasingSuccess : Effect()
        data class ResultPurchasingError(val error: Throwable, val fatalError: Boolean) : Effect()

        object NoEffect : Effect()
    }

    // A null plans list means no successful load yet. An empty list is a successful load with no
    // matching plans.
    data class State(
        val requestPlanInProcess: Boolean,
        val plans: List<SubscriptionRealmItem>?,
        val selectedPlanId: String?,
        val popularPlanIds: List<String>
    ) {
        val plansRequested
            get() = plans != null
        /**
         * This is true in the initial state, before PlansRequesting arrives, and after
         * CantPlansRequest. Either way it allows Retry to request plans again.
         */
        val failedRequestPlans
            get() = !plansRequested && !requestPlanInProcess
    }

    sealed class News {
        object EndPurchasing : News()
        data class ErrorPurchasing(val error: Throwable) : News()
    }

    // one-time first call
    class BootStrapperImpl : () -> Observable<Action> {
        /**
         * Runs once when the feature starts, so plan loading begins without any wish.
         */
        override fun invoke(): Observable<Action> {
            return Action.RequestsPlans.toObservable()
        }
    }

    class ActorImpl(
        private val subscriptionsParamsProvider: SubscriptionsParamsProvider,
        private val paymentController: PaymentController,
        private val chatLanguagesProvider: ChatLanguagesProvider
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                //preparing wish for implementation
                is Action.Execute -> dispatchWish(action.wish, state)

                // internal
                is Action.RequestsPlans -> requestPlans()
                is Action.CompositeAction -> action.actions.toObservable()
                    .flatMap { nextAction: Action -> this(state, nextAction) }
            }
        }

        // mapping wishes of logic to produce obs of effects
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> {
            // Retry yields no effect here. Its work is done by PostProcessorImpl, which sees the
            // Execute(Retry) action.
            val effect: Observable<Effect> = when (wish) {
                Wish.Retry -> Effect.NoEffect.toObservable()
                is Wish.SelectPlan -> selectPlan(wish.planId, state)
                Wish.BuyPlan -> buyPlan(state)

                is Wish.OnSuccessPayment -> onSuccessPayment(state)
                is Wish.OnErrorPayment -> onErrorPayment(wish.error, wish.fatalError, state)
            }
            // All wish effects are delivered on the main thread before they reach the reducer.
            return effect.observeOn(AndroidSchedulers.mainThread())
        }

        private fun requestPlans(): Observable<Effect> {
            // defer checks isLangsExists at subscription time, on the io thread. If no languages
            // exist, the controller is never queried. startWith emits PlansRequesting first, so
            // the state shows loading before the result arrives.
            return Observable.defer {
                if (chatLanguagesProvider.isLangsExists()) {
                    requestPlansByConfig()
                } else {
                    Effect.CantPlansRequest.toObservable()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.PlansRequesting)
        }

        private fun requestPlansByConfig(): Observable<Effect> {
            // The remote config supplies the ordered plan ids, and the controller supplies their
            // details. The result keeps the config order and drops ids that have no detail: ids
            // [a, b, c] with details for c and a give [a, c]. Any error in this chain becomes
            // CantPlansRequest instead of ending the stream.
            return Single.fromCallable {
                subscriptionsParamsProvider.provideRemoteSubscriptionParams().onboardingPlanIds
            }
                .flatMap { planIds -> paymentController.getDetailPlans(planIds.map { SubscriptionPlan(it) }).map { planIds to it } }
                .map { (planIds, details) ->
                    planIds
                        .mapNotNull { id ->
                            details
                                .find { it.sku == id }
                        }
                }
                .toObservable()
                .map<Effect> { plans ->
                    val popularPlans = detectPopularPlan(plans)
                    // The default selection is the plan with the largest period, chosen among the
                    // popular plans or among all plans if none are popular. It is null when the
                    // list is empty.
                    val selectPlan = popularPlans.takeIf { it.isNotEmpty() } ?: plans
                    val maxByOrNull = selectPlan.maxByOrNull { it.period }
                    Effect.PlansRequested(plans, maxByOrNull?.sku, popularPlans.map { it.sku })
                }
                .onErrorReturnItem(Effect.CantPlansRequest)
                .subscribeOn(Schedulers.io())
        }

        /**
         * Popular plans are the loaded plans whose sku is a key of the remote discounts map. If
         * there are none, the fallback is the single middle plan at index size / 2: three plans
         * give index 1, four give index 2, and no plans give an empty list.
         */
        private fun detectPopularPlan(plans: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {

            // The remote params are read again here, separately from the read in
            // requestPlansByConfig.
            val discounts = subscriptionsParamsProvider.provideRemoteSubscriptionParams()
                .discounts
            val filter = plans.filter { it.sku in discounts.keys }

            return if (filter.isNotEmpty()) {
                filter
            } else {
                plans.getOrNull(plans.size / 2)?.let { listOf(it) } ?: listOf()
            }

        }

        /**
         * The selection is accepted only when planId is among the loaded skus. If plans are not
         * loaded yet, or the id is unknown, the result is NoEffect and selectedPlanId stays
         * unchanged.
         */
        private fun selectPlan(planId: String, state: State): Observable<Effect> {
            return Observable.fromCallable<Effect> {
                state.plans
                    ?.map { it.sku }
                    ?.contains(planId)
                    ?.takeIf { it }
                    ?.let { Effect.SelectPlan(planId) }
                    ?: Effect.NoEffect
            }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Emits StartPurchase only when selectedPlanId matches a loaded plan. The purchase itself
         * is started by PostProcessorImpl when it sees that effect.
         */
        private fun buyPlan(state: State): Observable<Effect> {
            return state.plans
                ?.find { it.sku == state.selectedPlanId }
                ?.let { Effect.StartPurchase(it).toObservable() }
                ?: Effect.NoEffect.toObservable()

        }

        /**
         * Success is reported only while a plan is selected. Otherwise the result is NoEffect, so
         * no EndPurchasing news is sent.
         */
        private fun onSuccessPayment(state: State): Observable<Effect> {
            return Observable.fromCallable<Effect> {
                state.selectedPlanId
                    ?.let { Effect.ResultPurchasingSuccess }
                    ?: Effect.NoEffect
            }
        }

        /**
         * Like onSuccessPayment, an error is turned into ResultPurchasingError only when a plan is
         * selected, and it is dropped otherwise.
         */
        private fun onErrorPayment(
            error: Throwable,
            fatalError: Boolean,
            state: State
        ): Observable<Effect> {
            return Observable.fromCallable<Effect> {
                state.selectedPlanId
                    ?.let { Effect.ResultPurchasingError(error, fatalError) }
                    ?: Effect.NoEffect
            }
        }

    }

    /*
     * Convert to new state regarding old state.
     * In functional pattern this class is just transformer old -> new state.
     * No any additional actions
     **/
    class ReducerImpl : (State, Effect) -> State {
        /**
         * Only plan loading and plan selection change the state. StartPurchase and NoEffect return
         * the state unchanged.
         */
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                // basic transformations
                Effect.PlansRequesting -> state.copy(
                    requestPlanInProcess = true
                )
                is Effect.PlansRequested -> state.copy(
                    requestPlanInProcess = false,
                    plans = effect.plans,
                    selectedPlanId = effect.selectedPlanId,
                    popularPlanIds = effect.popularPlanIds
                )
                is Effect.CantPlansRequest -> state.copy(
                    requestPlanInProcess = false
                )
                is Effect.SelectPlan -> state.copy(
                    requestPlanInProcess = false,
                    selectedPlanId = effect.planId
                )
                is Effect.StartPurchase -> state
                // purchase results leave the state unchanged
                is Effect.ResultPurchasingSuccess -> state
                is Effect.ResultPurchasingError -> state

                Effect.NoEffect -> state
            }
        }
    }

    /*
     * INTERNAL WISH PROCESSOR
     * Implicit Wish Processor
     * trigger on: [Action] -> [State]? -> [Effect] |-> [Action]?
     * */
    class PostProcessorImpl(
        private val paymentController: PaymentController,
        private val eventsLogger: EventsLogger
    ) : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when {
                // A Retry re-requests plans only when the last request failed and none is in
                // flight. Otherwise the empty list becomes null, so no action follows.
                action is Action.Execute && action.wish is Wish.Retry -> {
                    mutableListOf<Action>().apply {
                        if (state.failedRequestPlans) add(Action.RequestsPlans)
                    }.takeIf { it.isNotEmpty() }
                        ?.let { Action.CompositeAction(it) }
                }

                // Logs SubscriptionClicked with the plan's sku and trial period, then asks the
                // controller to buy that sku. It returns null because no follow-up action is
                // needed.
                effect is Effect.StartPurchase -> {
                    eventsLogger.trackEvent(
                        SubscriptionClicked(
                            effect.plan.sku,
                            effect.plan.trialPeriod
                        )
                    )
                    paymentController.buyPlan(effect.plan.sku)
                    null
                }
                else -> null
            }
        }
    }

    /*
     * News object is disposable extended state of the Feature for purpose of sending information one time
     * No any additional actions. Optional works related to effect/news are implement in wish processor
     * In functional pattern this class is just transformer old -> new news.
     * and can't produce actions.
     * */
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        /**
         * A fatal purchase error ends purchasing just like a success does. A non-fatal error
         * instead publishes ErrorPurchasing carrying the error. Every other effect publishes
         * nothing.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when {
                effect is Effect.ResultPurchasingSuccess -> News.EndPurchasing
                effect is Effect.ResultPurchasingError && effect.fatalError -> News.EndPurchasing
                effect is Effect.ResultPurchasingError -> News.ErrorPurchasing(effect.error)
                else -> null
            }
        }

    }
}
