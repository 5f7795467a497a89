/*
 * A bottom sheet that shows a word passed in through newInstance. The word travels in the fragment
 * arguments under WORD, which the fragment framework keeps when the fragment is recreated, and
 * onViewCreated reads it back. Only the close icon calls back the host activity, and only if that
 * activity implements WrongCombinationListener; then the sheet dismisses.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WrongCombinationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WordCraftMistakeDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mistake_wordcraft_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<AppCompatTextView>(R.id.mistake_word)
        // Missing arguments leave the text null, which shows as empty.
        textView.text = arguments?.get(WORD) as CharSequence?
        view.findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            (requireActivity() as? WrongCombinationListener)?.wrongCombinationListener()
            dismiss()
        }
    }

    companion object {

        private const val WORD = "WORD"

        fun newInstance(word: String) = WordCraftMistakeDialog().apply {
            arguments = bundleOf(
                WORD to word
            )
        }
    }
}
