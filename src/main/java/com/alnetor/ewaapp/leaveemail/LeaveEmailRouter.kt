/*
 * Runs one leave-email decision: asks the subclass for a fresh strategy, then either shows the
 * dialog through the listener and records a shown ad, or skips it and records shown content.
 */
package com.alnetor.ewaapp.leaveemail

import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy

abstract class LeaveEmailRouter(private val conditionListener: ShowLeaveEmailConditionListener) {

    fun showLeaveEmailDialogIfNeeded() {
        val showAdStrategy = showLeaveEmailStrategy()
        if (showAdStrategy.shouldShowAd()) {
            conditionListener.showLeaveEmailDialogIfNeeded()
            showAdStrategy.didShowAd()
        } else {
            conditionListener.skipEmailDialog()
            showAdStrategy.didShowContent()
        }
    }

    protected abstract fun showLeaveEmailStrategy(): ShowAdStrategy

}
