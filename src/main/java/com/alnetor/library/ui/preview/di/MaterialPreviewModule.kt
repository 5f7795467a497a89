/*
 * Empty Dagger module that adds no bindings and is listed in the preview component.
 */
package com.alnetor.library.ui.preview.di

import dagger.Module

@Module
internal object MaterialPreviewModule
