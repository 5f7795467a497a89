/*
 * Builds the intent that opens a purchase screen for a book or an article. It picks the sale
 * screen while a sale exists and the subscription screen otherwise.
 */
package com.alnetor.ewaapp

import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.interop.PurchaseIntentProvider

class PurchaseIntentProviderImpl(private val appComponentApi: AppComponentFeatureApi) : PurchaseIntentProvider {

    val saleInteractor: SaleInteractor = appComponentApi.saleInteractor

    override fun providePurchaseIntent(context: Context, type: BookType): Intent {
        // The when has no else branch, so a new BookType value will not compile until it is mapped
        // here. BOOK gives "bookDetails", ARTICLE gives "articleDetails".
        val source = when (type) {
            BookType.BOOK -> "bookDetails"
            BookType.ARTICLE -> "articleDetails"
        }

        // isSaleExists() is asked on each call, so the screen follows the sale state when the
        // intent is built; both branches pass the same source string.
        return if (saleInteractor.isSaleExists()) {
            SaleActivity.newIntent(context, source)
        } else {
            SubscriptionActivity.newIntent(context, source)
        }
    }

}
