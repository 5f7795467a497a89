/*
 * Scope annotation tying the presenter's lifetime to one AvatarComponent instance.
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AvatarScope
