/*
 * Dagger module that builds the audiobook player factory, view control, playback control and
 * repository, each scoped as a singleton. The control provider receives the factory and view
 * control from the graph, so every injector of AudiobookControl shares one instance and, with it,
 * one player.
 */
package com.alnetor.ewaapp.audiobook.di

import android.content.Context

import com.alnetor.ewaapp.audiobook.data.AudiobookRepositoryImpl
import com.alnetor.ewaapp.audiobook.data.player.AudiobookPlayerFactoryImpl
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookControlImpl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory
import com.alnetor.ewaapp.audiobook.presentation.AudiobookViewControlImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AudiobookModule {

    /**
     * Needs a Context binding supplied elsewhere in the graph; the view control provider below has
     * the same need.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideAudiobookPlayerFactory(
        context: Context
    ):AudiobookPlayerFactory =
        AudiobookPlayerFactoryImpl(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideAudiobookViewControl(
        context: Context
    ):AudiobookViewControl =
        AudiobookViewControlImpl(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideAudiobookControl(
        audiobookPlayerFactory: AudiobookPlayerFactory,
        audiobookViewControl: AudiobookViewControl
    ): AudiobookControl =
        AudiobookControlImpl(audiobookPlayerFactory, audiobookViewControl)

    /**
     * The repository is built with no dependencies.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideAudiobookRepository():AudiobookRepository =
        AudiobookRepositoryImpl()


}
