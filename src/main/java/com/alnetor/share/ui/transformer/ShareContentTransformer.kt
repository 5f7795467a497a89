/*
 * Turns each ShareContentFeature state into a ShareDialogFragment view model. The state's
 * shareable content goes through packageCheckerExist.filterExistPackages, and each share type left
 * in the result becomes one share button item.
 */
package com.alnetor.share.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.share.PackageCheckerExist
import com.alnetor.share.ShareableContent
import com.alnetor.share.domain.feature.ShareContentFeature
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.socialnetworks.mapToShareButtonItem
import com.alnetor.share.ui.ShareDialogFragment

import io.reactivex.ObservableSource

import javax.inject.Inject

class ShareContentTransformer @Inject constructor(
    private val packageCheckerExist: PackageCheckerExist
) : Connector<ShareContentFeature.State, ShareDialogFragment.ViewModel> {

    /**
     * Maps states one to one and calls filterExistPackages again for every emission; no result is
     * cached between states.
     */
    override fun invoke(states: ObservableSource<out ShareContentFeature.State>): ObservableSource<ShareDialogFragment.ViewModel> {
        return states.wrap()
            .map { state ->
                val evaluableShareContent = packageCheckerExist.filterExistPackages(state.shareableContent)
                ShareDialogFragment.ViewModel(
                    items = createItems(evaluableShareContent)
                )
            }
    }

    private fun createItems(
        shareableContent: Map<ShareTypes, ShareableContent>
    ): List<IListItem> {
        val list: MutableList<IListItem> = mutableListOf()
        // Buttons follow the key order of the filtered map. Each key gets the whole map so the
        // mapper can look up its own content. An empty map gives an empty list.
        for (types in shareableContent.keys) {
            list.add(types.mapToShareButtonItem(shareableContent))
        }
        return list
    }
}
