/*
 * Contract a parent must satisfy so the listen-word component can obtain a BlocksParser.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser

interface ListenWordDependencies {
    fun provideBlocksParser(): BlocksParser
}
