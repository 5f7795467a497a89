/*
 * Marks duels game bindings that exist once per scoped component.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DuelsGameScope
