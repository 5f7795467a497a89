/*
 * Supplies the RemoteSubscriptionParams that the three-trials dependency graph exposes.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di

import com.alnetor.remoteconfig.RemoteSubscriptionParams

interface SubscriptionsParamsProvider {
    fun provideRemoteSubscriptionParams(): RemoteSubscriptionParams
}
