/*
 * Keeps the source page and opens the sale on first view attach, then forwards closing to the
 * view.
 */
package com.alnetor.ewaapp.sales.presentation.container

import com.alnetor.ewaapp.sales.di.SaleScope
import javax.inject.Inject
import moxy.MvpPresenter

@SaleScope
class SaleActivityPresenter @Inject constructor() : MvpPresenter<SaleActivityView>() {

    private lateinit var sourcePage: String

    fun setupInitParams(sourcePage: String) {
        this.sourcePage = sourcePage
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // setupInitParams must run before this, or the lateinit read throws.
        viewState.openSale(sourcePage)
    }

    fun onClose() {
        viewState.close()
    }
}
