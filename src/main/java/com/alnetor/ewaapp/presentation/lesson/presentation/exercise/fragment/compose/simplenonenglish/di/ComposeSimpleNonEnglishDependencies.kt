/*
 * Contract the parent supplies to ComposeSimpleNonEnglishComponent, exposing its BlocksParser to
 * the injection graph.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser

interface ComposeSimpleNonEnglishDependencies {

    fun provideBlocksParser(): BlocksParser
}
