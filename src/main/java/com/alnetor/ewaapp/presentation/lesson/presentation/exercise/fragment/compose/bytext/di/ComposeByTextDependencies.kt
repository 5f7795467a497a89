/*
 * Lists what the compose-by-text component takes from outside: one BlocksParser.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser

interface ComposeByTextDependencies {

    fun provideBlocksParser(): BlocksParser
}
