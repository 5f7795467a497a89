/*
 * One operation, with no arguments and no result, that implementers run to open the subscription
 * screen.
 */
package com.alnetor.commonui.games

interface SubscriptionScreenRouter {
    fun routeToSubscriptionScreen()
}
