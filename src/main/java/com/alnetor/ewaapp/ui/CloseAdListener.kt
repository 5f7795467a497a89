package com.alnetor.ewaapp.ui

/**
 * Told when the "watch an ad or subscribe" dialog is closed without a choice.
 */
interface CloseAdListener {
    fun handleCloseAdDialog()
}
