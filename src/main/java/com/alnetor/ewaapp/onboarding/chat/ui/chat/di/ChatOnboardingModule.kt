/*
 * Wires the chat onboarding graph. It binds SceneFactoryImpl as the SceneFactory, collects one
 * SceneBuilder per SceneId into a map, binds an implementation of SubscriptionsParamsProvider, and
 * builds a SendEmailDelegate on the host's WorkManager. Every binding carries ChatOnboardingScope,
 * so each component instance holds one object of each kind. The map entries are keyed with
 * SceneIdKey, so any class in this graph that injects Map<SceneId, SceneBuilder> receives the
 * fourteen builders declared here. A SceneId without a binding simply has no entry in that map.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di

import androidx.work.WorkManager

import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.SubscriptionsParamsProviderImpl
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ActiveProfileSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.AgeRangeSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.EmailSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.HelloSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageLevelSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LearningDirectionSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionAdvancedSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBeginnerSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBooksSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionCoursesSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionIntermediateSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionWordsSceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactoryImpl
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SubscriptionsSceneBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class ChatOnboardingModule {

    @Binds
    @ChatOnboardingScope
    abstract fun bindSceneFactory(impl: SceneFactoryImpl): SceneFactory

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.HELLO)
    @ChatOnboardingScope
    abstract fun bindHelloSceneBuilder(impl: HelloSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.LANGUAGE)
    @ChatOnboardingScope
    abstract fun bindLanguageSceneBuilder(impl: LanguageSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.AGE_RANGE)
    @ChatOnboardingScope
    abstract fun bindAgeRangeSceneBuilder(impl: AgeRangeSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.LEARNING_DIRECTION)
    @ChatOnboardingScope
    abstract fun bindLearningDirectionSceneBuilder(impl: LearningDirectionSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_BEGINNER)
    @ChatOnboardingScope
    abstract fun bindReactionBeginnerSceneBuilder(impl: ReactionBeginnerSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_INTERMEDIATE)
    @ChatOnboardingScope
    abstract fun bindReactionIntermediateSceneBuilder(impl: ReactionIntermediateSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_ADVANCED)
    @ChatOnboardingScope
    abstract fun bindReactionAdvancedSceneBuilder(impl: ReactionAdvancedSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.LANGUAGE_LEVEL)
    @ChatOnboardingScope
    abstract fun bindLanguageLevelBuilder(impl: LanguageLevelSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_BOOKS)
    @ChatOnboardingScope
    abstract fun bindReactionBooksSceneBuilder(impl: ReactionBooksSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_WORDS)
    @ChatOnboardingScope
    abstract fun bindReactionWordsSceneBuilder(impl: ReactionWordsSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.REACTION_COURSES)
    @ChatOnboardingScope
    abstract fun bindReactionCoursesSceneBuilder(impl: ReactionCoursesSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.ACTIVE_PROFILE)
    @ChatOnboardingScope
    abstract fun bindActiveProfileSceneBuilder(impl: ActiveProfileSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.EMAIL)
    @ChatOnboardingScope
    abstract fun bindEmailSceneBuilder(impl: EmailSceneBuilder): SceneBuilder

    @Binds
    @IntoMap
    @SceneIdKey(SceneId.SUBSCRIPTIONS)
    @ChatOnboardingScope
    abstract fun bindSubscriptionsSceneBuilder(impl: SubscriptionsSceneBuilder): SceneBuilder

    /**
     * Lets code in this graph inject SubscriptionsParamsProvider, an interface from the
     * subscription screens, and receive the onboarding implementation.
     */
    @Binds
    @ChatOnboardingScope
    abstract fun bindSubscriptionParamsProvider(impl: SubscriptionsParamsProviderImpl): SubscriptionsParamsProvider

    @Module
    companion object {

        /**
         * The binding is scoped, so repeated injections within one component share a single
         * delegate and its WorkManager.
         */
        @JvmStatic
        @Provides
        @ChatOnboardingScope
        fun provideSendEmailDelegate(workManager: WorkManager) = SendEmailDelegate(workManager)
    }
}
