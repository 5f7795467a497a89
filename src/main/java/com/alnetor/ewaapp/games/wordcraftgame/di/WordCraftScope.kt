/*
 * Marks bindings that one WordCraftComponent instance creates once and then reuses.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WordCraftScope
