/*
 * Shows a bottom-sheet list of share targets and turns user taps into UI events for an MVI
 * feature. The fragment reads the share content map and analytic parameters from its arguments,
 * builds a Dagger component from them and injects the binding provider. Taps on a share button or
 * the close button go out through emitUiEvent. ViewModel items come back through the model watcher
 * into the adapter. Commands arriving on commandsConsumer either dismiss the dialog or show a
 * generic error alert.
 */
package com.alnetor.share.ui

import android.os.Bundle
import android.view.View
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.BottomSheetDialogMviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.alnetor.share.R
import com.alnetor.share.ShareableContent
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.di.DaggerShareComponent
import com.alnetor.share.di.ShareDependencies
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.adapter.ShareDiffCallback
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_share_dialog.*

class ShareDialogFragment(private val dependencies: ShareDependencies) : BottomSheetDialogMviFragment<ShareDialogFragment.UiEvent, ShareDialogFragment.ViewModel, ShareDialogFragment.Command>(R.layout.fragment_share_dialog) {
    @Inject
    lateinit var bindingProvider: Provider<ShareDialogBinding>

    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
            ShareDiffCallback(),
            setOf(
                ShareButtonAdapterDelegate {
                    // Each share button reports its own ShareableContent, so the event carries
                    // exactly the content that was tapped.
                    emitUiEvent(UiEvent.SelectShareContent(it))
                }
            )
        )
    }

    override val commandsConsumer: Consumer<Command> =
        Consumer {
            when (it) {
                Command.Close -> dismiss()
                Command.ShowError -> showErrorDialog(
                    getString(R.string.alert_something_went_wrong)
                )
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Both arguments must be stored under these keys with these types before the fragment is
        // created.
        val shareContent = arguments?.get(SHARE_CONTENT) as Map<ShareTypes,ShareableContent>
        val shareAnalyticParams = arguments?.get(SHARE_ANALYTIC_PARAMS) as ShareAnalyticParams

        DaggerShareComponent.factory()
            .create(dependencies,activity,shareContent,shareAnalyticParams)
            .inject(this)

        // Injection runs before super.onCreate so that bindingProvider is already set if the base
        // class asks for bindings during its own creation.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each item gets a 10 dp margin, converted to pixels for the current screen density.
        recycler.addItemDecoration(MarginsDecorator(10.dpToPx))
        recycler.adapter = adapter

        close.setOnClickListener {
            emitUiEvent(UiEvent.CloseDialogEvent)
        }
    }

    override fun provideBindings(): FragmentBindings<out BottomSheetDialogMviFragment<UiEvent, ViewModel, Command>> =
        bindingProvider.get()

    // The watcher passes the items list to the adapter only when it differs from the previous
    // model's items.
    override fun getModelWatcher(): ModelWatcher<ViewModel>? =
        modelWatcher<ViewModel> {
            (ViewModel::items)(callback = adapter::setItems)
        }

    data class ViewModel(val items: List<IListItem>)

    sealed class Command {
        object Close : Command()
        object ShowError : Command()
    }

    sealed class UiEvent {
        data class SelectShareContent(val shareableContent: ShareableContent) : UiEvent()
        object CloseDialogEvent : UiEvent()
    }

    companion object {
        /**
         * Keys under which callers must put the values that onCreate reads.
         */
        const val SHARE_CONTENT = "share_content"
        const val SHARE_ANALYTIC_PARAMS = "share_analytic_params"
    }

}
