/*
 * Lifecycle hooks that bind the controller to a hosting fragment and relay its activity results.
 */
package com.alnetor.ewaapp.auth

import android.content.Intent

import androidx.fragment.app.Fragment

interface AuthControllerUi {
    fun create(fragment: Fragment)
    fun destroy()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
