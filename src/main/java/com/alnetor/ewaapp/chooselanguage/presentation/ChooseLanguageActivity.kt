/*
 * Shows a list of languages for either the user's own language or the language to learn, and
 * passes taps and button presses to the presenter. An intent extra chooses which of the two lists
 * is shown. Dagger injects the presenter, and providePresenter configures that same instance for
 * Moxy. The presenter then drives the screen through the ChooseLanguageView callbacks: progress,
 * errors, items, selection, the accept button, a warning dialog and closing.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.chooselanguage.di.ChooseLanguageDependencies
import com.alnetor.ewaapp.chooselanguage.di.DaggerChooseLanguageComponent
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import com.alnetor.ewaapp.ui.dialogs.ChangeLanguageDialogFragment
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleRecyclerAdapter
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChooseLanguageActivity : BehaviorLanguageMvpActivity(), ChooseLanguageView {

    /**
     * Dagger fills this field first; providePresenter then configures it and returns that same
     * instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ChooseLanguagePresenter

    @ProvidePresenter
    fun providePresenter(): ChooseLanguagePresenter {
        // A missing or unrecognised extra throws, so the screen must be opened through
        // createIntentForUserLanguages or createIntentForLearnLanguages.
        val type = when (val extra = intent.getStringExtra(EXTRA_LANGUAGE_KEY)) {
            EXTRA_USER_LANGUAGE -> ChooseLanguageType.LANGUAGE
            EXTRA_LANGUAGE_TO_LEARN -> ChooseLanguageType.LANGUAGE_TO_LEARN
            else -> throw RuntimeException("Unknown extra param: $extra")
        }
        // The list type is set before the presenter is handed back for attachment.
        presenter.setupInitParams(type)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is assigned before
        // providePresenter can read it; reading it unassigned would throw
        // UninitializedPropertyAccessException.
        val component = DaggerChooseLanguageComponent.factory()
            .create(EwaApp.appComponent as ChooseLanguageDependencies)
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_language_activity)

        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(16.dpToPx, 16.dpToPx)
            )
            // Only the tapped item's title reaches the presenter, so items are told apart by
            // title.
            adapter = WhiteStyleRecyclerAdapter {
                presenter.onSelectItem(it.title)
            }
        }
        findViewById<MaterialButton>(R.id.button_accept)
            .setOnClickListener { presenter.onAcceptClick() }
    }

    override fun toggleProgress(show: Boolean) {
        findViewById<FrameLayout>(R.id.progress_bar).setVisible(show)
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun updateLanguageItems(items: List<String>) {
        val newItems = items.map { WhiteStyleItem(title = it) }
        // If the adapter is not a WhiteStyleRecyclerAdapter, the as? cast gives null and the
        // update is skipped; updateSelectItem below does the same.
        val adapter = findViewById<RecyclerView>(R.id.recycler).adapter
        (adapter as? WhiteStyleRecyclerAdapter)
            ?.updateItems(newItems)
    }

    override fun updateSelectItem(selectItem: String?) {
        // A null selection becomes an empty list, which clears the selection.
        val newItem = selectItem?.let { WhiteStyleItem(title = it) }
        val adapter = findViewById<RecyclerView>(R.id.recycler).adapter
        (adapter as? WhiteStyleRecyclerAdapter)
            ?.updateSelectItem(listOfNotNull(newItem))
    }

    override fun toggleAcceptButton(enable: Boolean) {
        findViewById<MaterialButton>(R.id.button_accept).isEnabled = enable
    }

    override fun setupTitle(title: String) {
        findViewById<TextView>(R.id.title_text).text = title
    }

    override fun showAttention() {
        ChangeLanguageDialogFragment().run {
            // onConfirmAccept runs only when the dialog's continue action fires, not directly from
            // the accept button.
            setOnContinueClickListener {
                presenter.onConfirmAccept()
            }
            show(supportFragmentManager, ChangeLanguageDialogFragment.TAG)
        }
    }

    override fun close() {
        // The starting activity receives RESULT_OK with no data before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_LANGUAGE_KEY = "EXTRA_LANGUAGE_KEY"
        private const val EXTRA_USER_LANGUAGE = "EXTRA_USER_LANGUAGE"
        private const val EXTRA_LANGUAGE_TO_LEARN = "EXTRA_LANGUAGE_TO_LEARN"

        fun createIntentForUserLanguages(context: Context): Intent {
            return createIntent(context, EXTRA_USER_LANGUAGE)
        }

        fun createIntentForLearnLanguages(context: Context): Intent {
            return createIntent(context, EXTRA_LANGUAGE_TO_LEARN)
        }

        /**
         * Both public factories route through here, so the extra always holds one of the two
         * values providePresenter accepts.
         */
        private fun createIntent(context: Context, extraParam: String): Intent {
            return Intent(context, ChooseLanguageActivity::class.java).apply {
                putExtra(EXTRA_LANGUAGE_KEY, extraParam)
            }
        }
    }
}
