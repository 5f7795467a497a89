/*
 * Activity result contract that passes its string input to either the sale screen or the
 * subscription screen, and reports true only when that screen finishes with RESULT_OK.
 */
package com.alnetor.ewaapp.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity

class SubscriptionContract(
        private val saleInteractor: SaleInteractor
) : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        // Checked each time the contract launches, so the sale screen is chosen whenever a sale
        // exists at that moment.
        return if (saleInteractor.isSaleExists()) {
            SaleActivity.newIntent(context, input)
        } else {
            SubscriptionActivity.newIntent(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancel and every other code map to false; the returned intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
