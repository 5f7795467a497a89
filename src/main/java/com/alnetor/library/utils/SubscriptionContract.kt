/*
 * Activity-result contract that starts a purchase flow for a book type, with the intent built by
 * the injected provider, and reports whether it succeeded as a Boolean.
 */
package com.alnetor.library.utils

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.alnetor.dagger2.PerScreen
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.interop.PurchaseIntentProvider
import javax.inject.Inject

@PerScreen
class SubscriptionContract @Inject constructor(
    private val purchaseIntentProvider: PurchaseIntentProvider
) : ActivityResultContract<BookType, Boolean>() {

    override fun createIntent(context: Context, input: BookType): Intent =
        purchaseIntentProvider.providePurchaseIntent(context, input)

    /**
     * Only RESULT_OK counts as success; cancellation or any other code gives false, and the
     * returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == RESULT_OK
}
