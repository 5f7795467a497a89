/*
 * Shows the result of a vocabulary test. Toolbar navigation and share taps go to a Moxy presenter,
 * which pushes results back through VocabularyTestResultView. The presenter comes from an injected
 * Provider, so injection in onCreate has to happen before the presenter is first requested. Errors
 * appear in a dialog whose callback asks the presenter to retry.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import com.alnetor.ewaapp.utils.extensions.setVisible

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_result_vocabulary_test.*

import moxy.ktx.moxyPresenter

class VocabularyTestResultFragment : BaseMoxyFragment(), VocabularyTestResultView {

    @Inject
    lateinit var presenterProvider: Provider<VocabularyTestResultPresenter>
    /**
     * The presenter is created lazily by Moxy's delegate from presenterProvider, and Moxy owns its
     * lifetime.
     */
    private val presenter: VocabularyTestResultPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that presenterProvider is set before the base class
        // can ask for the presenter. Reading an unset lateinit throws.
        VocabularyTestInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_result_vocabulary_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.onClose()
        }
        view.findViewById<Button>(R.id.button_share).setOnClickListener {
            presenter.onClickShare()
        }
    }

    override fun toggleProgress(show: Boolean) {
        // Synthetic view access, so this is valid only after onCreateView has inflated the layout.
        progress_bar.setVisible(show)
    }

    override fun toggleEnableButtonShare(enable: Boolean) {
        button_share.isEnabled = enable
    }

    override fun toggleVisibleButtonShare(visible: Boolean) {
        button_share.setVisible(visible)
    }

    override fun showError(errorMessage: String) {
        // Dismissing the dialog calls onRefresh, which reloads only while the presenter still
        // holds no result.
        DialogUtils.showMessageDialog(this, errorMessage) {
            presenter.onRefresh()
        }
    }

    override fun updateKnownData(known: Int, languageLevel: String) {
        count_known.text = "$known"
        language_level.text = languageLevel
    }

    override fun close() {
        activity?.onBackPressed()
    }

    /**
     * The count is formatted into the localized template. For example, known = 1500 puts "1500" in
     * the template, and the formatted link is appended with no separator.
     */
    override fun shareKnownWords(known: Int) {
        val textShare = getString(
            requireContext().getLocalizedStringRes(R.string.vocabulary_test_share_text),
            "$known"
        )
        // The link string is formatted with the application's package name.
        val link = getString(R.string.link_google_play, requireContext().applicationContext.packageName)
        val shareText = textShare + link
        IntentUtils.tryShare(requireContext(), shareText)
    }

}
