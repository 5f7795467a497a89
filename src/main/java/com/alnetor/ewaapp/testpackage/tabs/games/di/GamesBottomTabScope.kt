/*
 * Dagger scope: scoped bindings get one instance per games tab component.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GamesBottomTabScope
