package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.ComposeSimpleNonEnglishDependencies

/**
 * The fragment hands these dependencies on to its ComposeSimpleNonEnglishWordExerciseFragment parent.
 */
interface ComposeComplexNonEnglishDependencies : ComposeSimpleNonEnglishDependencies
