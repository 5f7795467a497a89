/*
 * Builds a one-message reaction scene whose text is chosen by the onboarding language read from
 * the story's progress, then continues to LEARNING_DIRECTION.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.onboardingLang
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Single
import javax.inject.Inject

class ReactionAdvancedSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val generator: SceneIdsGenerator
) : SceneBuilder {

    override fun create(story: ChatStory): Single<Scene> {
        // The language check and string lookup run inside fromCallable, so they use the story's
        // progress as it stands at subscription time, not when create is called.
        return Single.fromCallable {
            // onboardingLang() is matched against the codes of SupportedLanguages.EN and
            // SupportedLanguages.ES. The first matching branch wins, and any other result falls
            // through to else.
            val text: String = when(story.progress.onboardingLang()){
                SupportedLanguages.EN.code -> {
                    l10nResourcesProvider.getString(R.string.onboard_chat_language_level_advanced)
                }
                // For ES the message uses a separate Spanish-specific advanced string instead of
                // the EN one.
                SupportedLanguages.ES.code -> {
                    l10nResourcesProvider.getString(R.string.onboard_chat_language_level_advanced_es)
                }
                else ->  {
                    // For any code other than EN or ES, the message uses the intermediate-level
                    // string, even though the scene id stays REACTION_ADVANCED.
                    l10nResourcesProvider.getString(R.string.onboard_chat_language_level_intermediate)
                }
            }

            Scene(
                id = SceneId.REACTION_ADVANCED,
                nextSceneId = SceneId.LEARNING_DIRECTION,
                items = listOf(
                    SceneItem.UiSceneItem.Message(
                        id = generator.generateSceneItemId(),
                        text = text,
                        avatar = ewaAvatar
                    )
                )
            )
        }
    }
}
