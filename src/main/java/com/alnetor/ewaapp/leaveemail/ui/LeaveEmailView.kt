/*
 * Defines the commands the presenter sends the dialog: the latest updateButton is replayed to new
 * views, and roadNext is dropped when no view is attached.
 */
package com.alnetor.ewaapp.leaveemail.ui

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LeaveEmailView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButton(isValid: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun roadNext()
}
