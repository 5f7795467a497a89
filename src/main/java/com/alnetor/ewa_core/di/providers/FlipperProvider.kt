/*
 * Contract exposing the five Flipper plugins. FlipperComponent implements it, and FlipperModule
 * creates each plugin singleton-scoped, so repeated calls on one component return the same
 * instance. The inspector, shared-preferences and databases plugins depend on the Context that
 * component receives.
 */
package com.alnetor.ewa_core.di.providers

import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin

interface FlipperProvider {
    fun provideFlipperInspectorPlugin(): InspectorFlipperPlugin
    fun provideFlipperSharedPreferencesPlugin(): SharedPreferencesFlipperPlugin
    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin
    fun provideDatabasesFlipperPlugin(): DatabasesFlipperPlugin
    fun provideLeakCanary2FlipperPlugin(): LeakCanary2FlipperPlugin
}
