/*
 * Empty Dagger module; the component gets everything from its dependencies and the bound type.
 */
package com.alnetor.library.ui.filters.di

import dagger.Module

@Module
object FiltersModule
