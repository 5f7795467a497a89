/*
 * Connects the language-level result screen to its feature in two bindings. The feature's state
 * goes through the transformer into the fragment's view state, and the fragment's UI events reach
 * a consumer. Only StartLearningClicked is acted on: it picks a lesson range from the current
 * state using the injected correct-answer total and forwards ids to the callback.
 */
package com.alnetor.ewaapp.languagelevel.ui.result

import com.badoo.binder.connector.Connector
import com.badoo.binder.named
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.result.di.LanguageLevelResultScope
import com.alnetor.ewaapp.languagelevel.ui.result.transformer.LanguageLevelResultTransformer
import io.reactivex.functions.Consumer
import javax.inject.Inject

@LanguageLevelResultScope
class LanguageLevelResultBindings @Inject constructor(
    private val transformer: LanguageLevelResultTransformer,
    private val languageLevelFeature: LanguageLevelFeature,
    private val correctAnswersSum: Int,
    private val startLearningClicksCallback: StartLearningClicksCallback
) : FragmentBindings<LanguageLevelResultFragment>() {

    override fun setupConnections(lifecycleOwner: LanguageLevelResultFragment) {
        // The transformer is cast to a Connector, so each State is mapped to a ViewState before it
        // reaches the fragment.
        viewBinder.bind(
            (languageLevelFeature to lifecycleOwner using (transformer as Connector<LanguageLevelFeature.State, LanguageLevelResultFragment.ViewState>)) named "LanguageLevelResultViewStateConnection"
        )
        viewBinder.bind(
            lifecycleOwner to Consumer<LanguageLevelResultFragment.UiEvent> { uiEvent ->
                when (uiEvent) {
                    is LanguageLevelResultFragment.UiEvent.StartLearningClicked -> {
                        // The range is read from the feature state when the click happens, so it
                        // uses the latest state.
                        val range = languageLevelFeature.state.getLessonRange(correctAnswersSum)
                        // The test id comes from the event, and the lesson id comes from the
                        // computed range.
                        startLearningClicksCallback.click(uiEvent.lessonTestId, range.lessonId)
                    }
                    else -> Unit
                }
            } using { event: LanguageLevelResultFragment.UiEvent -> event }
        )
    }

    override fun clear() {}
}
