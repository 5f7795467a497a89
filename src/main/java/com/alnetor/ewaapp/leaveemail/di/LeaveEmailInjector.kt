/*
 * Holds a lazily created process-wide injector that in turn lazily builds one LeaveEmailComponent
 * from the app component; clear drops both, so the next getComponent builds a fresh graph.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.EwaApp

class LeaveEmailInjector {

    companion object {
        private var sharedInstance: LeaveEmailInjector? = null

        fun getInstance(): LeaveEmailInjector {
            if (sharedInstance == null) {
                sharedInstance = LeaveEmailInjector()
            }
            return sharedInstance!!
        }

        fun clear() {
            sharedInstance?.componentInstance = null
            sharedInstance = null
        }
    }

    private var componentInstance: LeaveEmailComponent? = null

    fun getComponent(): LeaveEmailComponent {
        if (componentInstance == null) {
            // The cast throws unless EwaApp.appComponent implements LeaveEmailDependencies.
            componentInstance = DaggerLeaveEmailComponent.factory().create(
                EwaApp.appComponent as LeaveEmailDependencies
            )
        }
        return componentInstance!!
    }

}
