/*
 * Runs the vocabulary test inside one container, starting with the choice-words fragment and
 * leaving later screens to the fragments that replace it. Injection happens before super.onCreate,
 * and the injector is cleared only when the activity is really finishing. Back presses first log
 * an analytics event chosen by whichever fragment is showing. After that they either follow the
 * default back handling or close the activity from the result screen.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestBackTapped
import com.alnetor.ewaapp.analytics.VocabularyTestQABackTapped
import com.alnetor.ewaapp.analytics.VocabularyTestResultClose
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity

import javax.inject.Inject

class VocabularyTestActivity : BehaviorLanguageActivity() {

    @Inject
    lateinit var eventsLogger: EventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which may recreate saved fragments, so
        // eventsLogger is ready first.
        VocabularyTestInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vocabulary_test_activity)

        // After recreation the fragment manager restores the current screen, so replacing it again
        // would restart the test.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    VocabularyTestChoiceWordsFragment()
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false during a configuration change, so the component survives rotation
        // and is cleared only on a real exit.
        if (isFinishing) {
            VocabularyTestInjector.clear()
        }
    }

    /**
     * The mapping yields null for an empty container or any other fragment, and in that case
     * nothing is logged.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.container)).let { fragment ->
            when (fragment) {
                is VocabularyTestChoiceWordsFragment -> VocabularyTestBackTapped()
                is VocabularyTestCheckWordsFragment -> VocabularyTestQABackTapped()
                is VocabularyTestResultFragment -> VocabularyTestResultClose()
                else -> null
            }
        }?.let { eventsLogger.trackEvent(it) }

        // On the result screen finish closes the whole test instead of letting the default handler
        // pop back to earlier screens.
        if (supportFragmentManager.findFragmentById(R.id.container) !is VocabularyTestResultFragment) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    companion object {
        fun newIntent(context: Context) =
            Intent(context, VocabularyTestActivity::class.java)
    }
}
