/*
 * Scope annotation that ties scoped bindings to the lifetime of one RemoteConfigComponent
 * instance.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteConfigScope
