/*
 * Another runtime javax.inject scope, which Dagger treats as distinct from PerFeature.
 */
package com.alnetor.dagger2

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerScreen
