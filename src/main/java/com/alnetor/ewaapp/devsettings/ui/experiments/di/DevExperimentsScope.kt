/*
 * Scope annotation placed on DevExperimentsComponent, so bindings carrying it keep one instance
 * per component.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DevExperimentsScope
