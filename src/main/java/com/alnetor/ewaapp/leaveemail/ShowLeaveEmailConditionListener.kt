/*
 * Callbacks LeaveEmailRouter invokes to either show or skip the dialog.
 */
package com.alnetor.ewaapp.leaveemail

interface ShowLeaveEmailConditionListener {
    fun showLeaveEmailDialogIfNeeded()
    fun skipEmailDialog()
}
