/*
 * Empty Dagger module: the component lists it, but it binds nothing.
 */
package com.alnetor.library.ui.search.container.di

import dagger.Module

@Module
object SearchContainerModule
