/*
 * Wires the share dialog fragment to ShareContentFeature in three directions. Feature state passes
 * through ShareContentTransformer to the fragment, fragment UI events become feature wishes, and
 * feature news becomes fragment commands. setupConnections makes these links with the fragment as
 * lifecycle owner, and clear disposes the feature.
 */
package com.alnetor.share.ui

import com.badoo.binder.named
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.share.di.ShareContentScope
import com.alnetor.share.domain.feature.ShareContentFeature
import com.alnetor.share.ui.transformer.ShareContentTransformer
import javax.inject.Inject

@ShareContentScope
class ShareDialogBinding @Inject constructor(
    private val transformer: ShareContentTransformer,
    private val shareContentFeature: ShareContentFeature
) : FragmentBindings<ShareDialogFragment>() {

    companion object {
        const val SETUP_NAMED = "ShareDialogConnection"
    }

    override fun setupConnections(lifecycleOwner: ShareDialogFragment) {
        // Only the state connection carries the SETUP_NAMED name inside the binder.
        viewBinder.bind(shareContentFeature to lifecycleOwner using transformer named SETUP_NAMED)
        // Each UI event maps to exactly one wish: closing becomes CloseDialog, and selecting
        // content becomes ShareContent carrying that content.
        viewBinder.bind(lifecycleOwner to shareContentFeature using { event: ShareDialogFragment.UiEvent ->
            when (event) {
                is ShareDialogFragment.UiEvent.CloseDialogEvent -> ShareContentFeature.Wish.CloseDialog
                is ShareDialogFragment.UiEvent.SelectShareContent -> ShareContentFeature.Wish.ShareContent(event.shareableContent)
            }
        })
        // LoadContent news maps to null, so no fragment command is defined for it. Only
        // CloseDialog and ShowError produce commands.
        viewBinder.bind(shareContentFeature.news to lifecycleOwner.commandsConsumer using { news: ShareContentFeature.News ->
            when (news) {
                is ShareContentFeature.News.CloseDialog -> ShareDialogFragment.Command.Close
                is ShareContentFeature.News.LoadContent -> null
                is ShareContentFeature.News.ShowError -> ShareDialogFragment.Command.ShowError
            }
        })
    }

    override fun clear() {
        // clear disposes the feature itself, not only the connections set up above.
        shareContentFeature.dispose()
    }

}
