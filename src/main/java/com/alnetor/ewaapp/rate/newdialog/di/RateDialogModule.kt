/*
 * Empty Dagger module listed by RateDialogComponent; it declares no bindings.
 */
package com.alnetor.ewaapp.rate.newdialog.di

import dagger.Module

@Module
class RateDialogModule
