/*
 * Marks bindings that are kept once per ChooseGameComponent. RUNTIME retention keeps the
 * annotation visible through reflection.
 */
package com.alnetor.ewaapp.games.choosegame.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChooseGameScope
