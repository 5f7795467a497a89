/*
 * Lets the library share content and ask about share support through the app's ShareContent.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.library_domain.interop.LibraryShareContent
import com.alnetor.remoteconfig.ShareSource

class LibraryShareContentImpl(private val appComponentApi: AppComponentFeatureApi) : LibraryShareContent {

    private val shareContent: ShareContent = appComponentApi.shareContent

    override fun shareContent() {
        shareContent.shareContent()
    }

    /**
     * Support is checked for the BOOKS source only, while shareContent() passes no source at all.
     */
    override fun isShareButtonSupported(): Boolean {
        return shareContent.isShareButtonSupported(ShareSource.BOOKS)
    }
}
