package com.alnetor.library_domain.interop

import android.content.Context
import android.content.Intent
import com.alnetor.library_domain.BookType

/**
 * The paywall to open for a premium material of the given kind.
 */
interface PurchaseIntentProvider {
    fun providePurchaseIntent(context: Context, type: BookType): Intent
}
