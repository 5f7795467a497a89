/*
 * Contract through which ComposeWordSimpleComponent receives its BlocksParser from outside.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser

interface ComposeWordSimpleDependencies {

    fun provideBlocksParser(): BlocksParser
}
