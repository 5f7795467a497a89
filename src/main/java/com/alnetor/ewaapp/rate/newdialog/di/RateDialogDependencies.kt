/*
 * Contract the host must fulfil to build RateDialogComponent, supplying its RateAppController.
 */
package com.alnetor.ewaapp.rate.newdialog.di

import com.alnetor.ewaapp.rate.RateAppController

interface RateDialogDependencies {
    fun provideRateVersionRouter(): RateAppController
}
