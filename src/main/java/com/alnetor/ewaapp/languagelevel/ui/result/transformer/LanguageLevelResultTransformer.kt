/*
 * Maps language-level feature states into the result screen's view state, using the fixed answer
 * count and the user's language.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment
import com.alnetor.extensions.wrap

import io.reactivex.ObservableSource

class LanguageLevelResultTransformer(
    private val correctAnswersSum: Int,
    private val user: User
) : Connector< LanguageLevelFeature.State, LanguageLevelResultFragment.ViewState> {

    override fun invoke(states: ObservableSource<out LanguageLevelFeature.State>): ObservableSource<LanguageLevelResultFragment.ViewState> {
        // States without lesson ranges are dropped, so nothing is shown until ranges exist and
        // getLessonRange never sees an empty list.
        return states.wrap()
            .filter { state -> state.lessonRanges.isNotEmpty() }
            .map {
                // The range is chosen from this state's ranges using the score the component was
                // created with.
                val lessonRange = it.getLessonRange(correctAnswersSum)
                // The meaning is looked up twice by the same language code, once for the title and
                // once for the description.
                LanguageLevelResultFragment.ViewState(
                    imageUri = lessonRange.image.small,
                    primaryText = lessonRange.getMeaningByLanguage(user.languageCode).result,
                    secondaryText = lessonRange.getMeaningByLanguage(user.languageCode).description
                )
            }
    }
}
