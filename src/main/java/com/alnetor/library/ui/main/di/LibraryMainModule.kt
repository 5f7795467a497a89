/*
 * Empty Dagger module named by the component; it contributes no bindings.
 */
package com.alnetor.library.ui.main.di

import dagger.Module

@Module
object LibraryMainModule
