/*
 * Lets a payment controller follow an Activity's create and destroy calls and receive its activity
 * results, returning a Boolean for each result.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.app.Activity
import android.content.Intent

interface PaymentControllerUi {

    fun onCreate(activity: Activity)

    fun onDestroy()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
