/*
 * Exposes a MementoRepository for callers that must supply one.
 */
package com.alnetor.memento.di

import com.alnetor.memento.domain.MementoRepository

interface MementoRepositoryProvider {
    fun provideMementoRepository(): MementoRepository
}
