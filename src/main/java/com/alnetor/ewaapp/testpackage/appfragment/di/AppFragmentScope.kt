/*
 * Marks bindings that are cached once per AppFragmentComponent instance.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppFragmentScope
