/*
 * Shows the memento rules as a bottom sheet and logs analytics around it: a visit event when it is
 * shown, if the navigation argument `source` is recognised, and a close event whenever the sheet
 * is dismissed. The "got it" button only dismisses, so it ends in `onDismiss` and its close event
 * too.
 */
package com.alnetor.memento.presentation.rules

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.memento.R
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class MementoRulesFragment : BottomSheetDialogFragment() {

    /**
     * Has to be injected before `onViewCreated` or `onDismiss` run, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var eventsLogger: EventLoggerOverall

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    /**
     * The cast relies on the dialog created by `BottomSheetDialogFragment` being a
     * `BottomSheetDialog`. Opening expanded with `skipCollapsed` makes the sheet appear at full
     * height, and a downward drag hides it instead of stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_memento_rules, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: MementoRulesFragmentArgs by navArgs()
        val source = MementoAnalyticsEvent.Rules.Visited
            .Source.fromString(args.source)
        // `fromString` returns null for an unrecognised source string, and then no visit event is
        // sent, but the sheet is still shown.
        if (source != null) {
            val gameId = args.gameId
            eventsLogger.trackEvent(MementoAnalyticsEvent.Rules.Visited(gameId, source))
        }
        requireView().findViewById<MaterialButton>(R.id.got_it_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Logging happens before `super`, and on dismissal by any route, including the button, a
        // back press or a drag down.
        eventsLogger.trackEvent(MementoAnalyticsEvent.Rules.Closed)
        super.onDismiss(dialog)
    }
}
