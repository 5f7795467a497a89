/*
 * The host supplies the Context that the share component needs.
 */
package com.alnetor.share.di

import android.content.Context

interface ShareDependencies {
    fun provideContext(): Context
}
