/*
 * Lists what the compose-by-video component takes from outside: one BlocksParser.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser

interface ComposeByVideoDependencies {

    fun provideBlocksParser(): BlocksParser
}
