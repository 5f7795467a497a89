/*
 * Implements SaleActivityStarter by launching SaleActivity's knocker intent from the stored
 * Context.
 */
package com.alnetor.ewaapp.sales

import android.content.Context
import android.content.Intent

import com.alnetor.ewaapp.sales.presentation.container.SaleActivity

class SaleActivityStarterImpl(
    private val context: Context
) : SaleActivityStarter{

    override fun startSaleActivity(sourcePage: String) {
        context.startActivity(
            SaleActivity.newIntentAsKnocker(context, sourcePage)
                .apply {
                    // NEW_TASK is required when the Context is not an Activity; assigning flags
                    // replaces any flags the intent already carried.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        )
    }
}
