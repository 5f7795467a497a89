/*
 * Keeps one lazily built reader component for the process, made from the app component and the
 * library feature's source page store. clear drops both the component and the holder, so the next
 * request builds them again.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.di.components.AppComponent;

public final class BookReaderInjector {

    private static BookReaderInjector sInstance;
    private BookReaderComponent mBookReaderComponent;

    public static BookReaderInjector getInstance() {
        if (sInstance == null)
            sInstance = new BookReaderInjector();
        return sInstance;
    }

    private BookReaderInjector() {
    }

    public BookReaderComponent getBookReaderComponent() {
        if (mBookReaderComponent == null) {
            AppComponent appComponent = EwaApp.getAppComponent();
            // The app component fills three separate dependency slots of the component factory.
            mBookReaderComponent = DaggerBookReaderComponent.factory()
                    .create(appComponent, appComponent, appComponent,
                            EwaApp.getLibraryFeatureApi().getLibrarySourcePageStore());
        }

        return mBookReaderComponent;
    }

    public static void clear() {
        if (sInstance != null)
            sInstance.mBookReaderComponent = null;
        sInstance = null;
    }
}
