/*
 * Empty Dagger module that adds no bindings to the roadmap component.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.di

import dagger.Module

@Module
internal object RoadmapMainModule
