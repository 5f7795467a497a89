/*
 * Supplies a single SpeakerImpl, built on the injected Context and shared across the component
 * through @Singleton.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context

import com.alnetor.ewaapp.utils.speaking.Speaker
import com.alnetor.ewaapp.utils.speaking.SpeakerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object VoiceModule {
    @Provides
    @JvmStatic
    @Singleton
    fun provideSpeaker(context: Context): Speaker {
        return SpeakerImpl(context)
    }
}
