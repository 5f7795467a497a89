/*
 * Callbacks that SkipSalesDialogFragment calls when the user taps its skip or buy button.
 */
package com.alnetor.ewaapp.sales.presentation;

public interface SkipSalesPopUpInteractionListener {
    void skip();
    void buy();
}
