/*
 * Declares no bindings; the survey component lists it as a module.
 */
package com.alnetor.survey.ui.di

import dagger.Module

@Module
object SurveyModule
