/*
 * Scope whose bindings get one instance per ShareComponent.
 */
package com.alnetor.share.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
internal annotation class ShareContentScope
