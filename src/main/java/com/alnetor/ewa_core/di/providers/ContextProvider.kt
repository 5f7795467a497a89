/*
 * Contract exposing the Application and a Context, implemented by ContextComponent and consumed by
 * FlipperComponent.
 */
package com.alnetor.ewa_core.di.providers

import android.app.Application
import android.content.Context

interface ContextProvider {
    fun provideApplication(): Application
    fun provideContext(): Context
}
