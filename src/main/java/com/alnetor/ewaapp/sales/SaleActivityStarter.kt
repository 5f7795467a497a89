package com.alnetor.ewaapp.sales

/**
 * Lets callers open the sale screen without referencing SaleActivity.
 */
interface SaleActivityStarter {

    /**
     * Opens SaleActivity as knocker with sourcePage set to [sourcePage]
     */
    fun startSaleActivity(sourcePage: String)
}
