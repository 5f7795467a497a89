/*
 * Empty Dagger module; the preview component gets every binding from its dependencies instead.
 */
package com.alnetor.ewaapp.courses.classic.preview.di

import dagger.Module

@Module
object LessonPreviewModule
