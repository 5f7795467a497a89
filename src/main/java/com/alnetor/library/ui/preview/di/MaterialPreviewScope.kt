/*
 * Dagger scope with runtime retention that ties annotated objects to one preview component.
 */
package com.alnetor.library.ui.preview.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MaterialPreviewScope
