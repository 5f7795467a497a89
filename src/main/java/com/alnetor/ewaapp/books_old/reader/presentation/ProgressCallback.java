/*
 * Two-method hook for showing and hiding a progress indicator.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

public interface ProgressCallback {
    void showProgress();

    void hideProgress();
}
