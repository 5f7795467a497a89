/*
 * Watches each element passing through a Binder connection and, when it is a pair of a RateFeature
 * state and an Execute action, logs the matching request-review analytics event before passing the
 * element on. Each event carries the script version from the state's rateReviewScript.
 */
package com.alnetor.ewaapp.rate

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.RequestReviewCloseTapped
import com.alnetor.ewaapp.analytics.RequestReviewDislikeTapped
import com.alnetor.ewaapp.analytics.RequestReviewLikeTapped
import com.alnetor.ewaapp.analytics.RequestReviewVisited
import com.alnetor.ewaapp.rate.newdialog.RateFeature
import io.reactivex.functions.Consumer

class RateAnalyticMiddleware<Out, In : Any>(
    consumer: Consumer<In>,
    private val eventsLogger: EventsLogger
) : Middleware<Out, In>(consumer) {

    override fun onElement(connection: Connection<Out, In>, element: In) {
        // Any element that is not a Pair, or whose parts have other types, yields null, so no
        // event is logged.
        val analyticEvent = (element as? Pair<*, *>)?.let { (state, action) ->
            if (action is RateFeature.Action.Execute && state is RateFeature.State) {
                when (action.wish) {
                    is RateFeature.Wish.VisitedDialog -> RequestReviewVisited(state.rateReviewScript.version)
                    is RateFeature.Wish.CancelEvent -> RequestReviewCloseTapped(state.rateReviewScript.version)
                    is RateFeature.Wish.LikeClicked -> RequestReviewLikeTapped(state.rateReviewScript.version)
                    is RateFeature.Wish.DislikeClicked -> RequestReviewDislikeTapped(state.rateReviewScript.version)
                }
            } else {
                null
            }
        }
        analyticEvent?.let(eventsLogger::trackEvent)
        // Forwarding happens for every element, whether or not an event was logged.
        super.onElement(connection, element)
    }
}
