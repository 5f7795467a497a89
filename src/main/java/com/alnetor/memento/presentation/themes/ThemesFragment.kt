package com.alnetor.memento.presentation.themes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.navigateSafe
import com.alnetor.dialogs.DialogUtils.createMessageDialog
import com.alnetor.memento.R
import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.presentation.ProgressAdapterDelegate
import com.alnetor.memento.presentation.chooser.ChooserFragmentDirections
import com.alnetor.memento.presentation.themes.adapter.ThemesDiffCallback
import com.alnetor.memento.presentation.themes.adapter.delegates.ThemeAdapterDelegate
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.ktx.moxyPresenter
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class ThemesFragment : BaseMoxyFragment(R.layout.fragment_memento_themes),
    ThemesView {

    companion object {
        private const val DIFFICULTY = "DIFFICULTY"

        fun newInstance(difficulty: Difficulty): Fragment =
            ThemesFragment().apply {
                arguments =
                    bundleOf(DIFFICULTY to difficulty)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<ThemesPresenter>

    private val presenter: ThemesPresenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ListDifferAdapter(
        diffCallback = ThemesDiffCallback(),
        adapterDelegates = setOf(
            ThemeAdapterDelegate { themeId ->
                presenter.startGameOrRestrict(themeId)
            },
            ProgressAdapterDelegate()
        )

    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the DIFFICULTY argument from newInstance. A missing argument fails this cast in
        // onCreate.
        val difficulty = arguments?.get(DIFFICULTY) as Difficulty
        presenter.setDifficulty(difficulty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorDialogControl = presenter.errorDialogControl
        var dialog: Dialog? = null
        // The dismiss listener is cleared first so that closing from code does not call
        // errorDialogControl.dismiss() back into the control.
        fun closeDialog() {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
        errorDialogControl.displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                closeDialog()
            }.subscribe({
                if (it is DialogControl.Display.Displayed<*>) {
                    dialog = createMessageDialog(
                        requireContext(),
                        it.data as String,
                        positiveBtnAction = { errorDialogControl.sendResult(Unit) },
                    )
                    // A user dismissal, such as back or a tap outside, is reported so the
                    // control's state matches what is shown.
                    dialog?.setOnDismissListener {
                        errorDialogControl.dismiss()
                    }
                    dialog?.show()
                } else if (it === DialogControl.Display.Absent) {
                    closeDialog()
                }
            }, {
                Timber.e(it)
            }).untilDestroyView()

        requireView().findViewById<RecyclerView>(R.id.themes_recycler_view).adapter = adapter
    }

    override fun showItems(items: List<IListItem>) {
        adapter.setItems(items)
    }

    override fun openGame(id: String) {
        findNavController()
            .navigateSafe(ChooserFragmentDirections.toMementoGame(id))
    }

    override fun showSubscriptionScreen() {
        presenter.routeToSubscritionScreen()
    }
}
