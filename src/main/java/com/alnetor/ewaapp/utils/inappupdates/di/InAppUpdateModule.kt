/*
 * Empty Dagger module; bindings come from dependencies and @Inject constructors.
 */
package com.alnetor.ewaapp.utils.inappupdates.di

import dagger.Module

@Module
class InAppUpdateModule
