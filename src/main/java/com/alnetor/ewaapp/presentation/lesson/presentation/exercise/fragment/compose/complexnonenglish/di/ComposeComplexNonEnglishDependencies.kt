package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.ComposeSimpleNonEnglishDependencies

/**
 * The complex fragment extends the simple one, so it needs what the simple one needs.
 */
interface ComposeComplexNonEnglishDependencies : ComposeSimpleNonEnglishDependencies
