/*
 * Connects the rate dialog fragment and RateFeature in both directions. Fragment UI events become
 * feature wishes. Feature news becomes fragment commands, delivered to the fragment's
 * commandsConsumer. A VisitedDialog wish also goes out each time setupConnections runs, with no
 * user action. The feature is injected, and the class is scoped to RateDialogScope.
 */
package com.alnetor.ewaapp.rate.newdialog

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogScope
import com.alnetor.extensions.toObservable
import javax.inject.Inject

@RateDialogScope
class RateDialogBindings @Inject constructor(
    private val feature: RateFeature
) : FragmentBindings<RateDialogFragment>() {

    override fun setupConnections(lifecycleOwner: RateDialogFragment) {
        // Each value from Unit.toObservable() is mapped to VisitedDialog, so the feature learns
        // the dialog was shown as soon as connections are set up.
        viewBinder.bind(Unit.toObservable() to feature using { RateFeature.Wish.VisitedDialog })
        // The when is exhaustive over the sealed UiEvent, so adding a UiEvent needs a matching
        // wish branch here. CancelDialog from any source, including the in-app review fallback,
        // ends up as CancelEvent.
        viewBinder.bind(lifecycleOwner to feature using { event ->
            when (event) {
                RateDialogFragment.UiEvent.LikeClicked -> RateFeature.Wish.LikeClicked
                RateDialogFragment.UiEvent.DislikeClicked -> RateFeature.Wish.DislikeClicked
                RateDialogFragment.UiEvent.CancelDialog -> RateFeature.Wish.CancelEvent
            }
        })
        // Every News value maps one-to-one to a Command; a new News type must get a branch here to
        // compile.
        viewBinder.bind(feature.news to lifecycleOwner.commandsConsumer using { news ->
            when (news) {
                RateFeature.News.OpenStore -> RateDialogFragment.Command.OpenStore
                RateFeature.News.OpenInAppReview -> RateDialogFragment.Command.OpenInAppReview
                RateFeature.News.OpenFeedback -> RateDialogFragment.Command.OpenFeedback
                RateFeature.News.CloseDialog -> RateDialogFragment.Command.CloseDialog
            }
        })
    }

    override fun clear() {
    }

    companion object {
        const val SETUP_NAMED = "RateDialog_Connection"
    }
}
