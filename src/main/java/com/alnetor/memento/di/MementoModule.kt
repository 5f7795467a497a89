/*
 * Dagger module that wires the memento feature's scoped objects. The presenter, resource manager,
 * interactor, game restriction and user stream come from provider functions, while the nested
 * abstract module binds interfaces to their implementations. Every binding carries MementoScope,
 * so each object is created once per component instance.
 */
package com.alnetor.memento.di

import android.content.Context

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.games.restrictions.GameRestrictionImpl
import com.alnetor.commonui.games.restrictions.RestrictionCounter
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.games.GameType
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor
import com.alnetor.memento.di.userdeps.MementoUserDeps
import com.alnetor.memento.domain.MementoInteractor
import com.alnetor.memento.domain.MementoRepository
import com.alnetor.memento.presentation.ProgressCallback
import com.alnetor.memento.presentation.chooser.ChooserPresenter
import com.alnetor.memento.presentation.game.utils.MementoHelper
import com.alnetor.memento.presentation.game.utils.ResourcesDelegate
import com.alnetor.memento.presentation.game.utils.ResourcesDelegateImpl
import com.alnetor.memento.utils.GameResourcesManager

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Flowable

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

@Module(includes = [MementoModule.Abstract::class])
object MementoModule {

    @MementoScope
    @Provides
    @JvmStatic
    fun provideChooserPresenter(
        mementoInteractor: MementoInteractor,
        errorHandler: ErrorHandlerOverall,
        eventLoggerOverall: EventLoggerOverall,
    ): ChooserPresenter {
        return ChooserPresenter(mementoInteractor, errorHandler, eventLoggerOverall)
    }

    /**
     * Needs an OkHttpClient, which this module does not provide, so that client must come from a
     * component dependency.
     */
    @MementoScope
    @Provides
    @JvmStatic
    fun provideResourcesManager(
        context: Context,
        okHttpClient: OkHttpClient,
        mementoHelper: MementoHelper,
    ): GameResourcesManager {
        return GameResourcesManager(context, okHttpClient, mementoHelper)
    }

    @MementoScope
    @Provides
    @JvmStatic
    fun provideMementoInteractor(
        repository: MementoRepository,
        dictionaryInteractor: MementoDictionaryInteractor,
        userInteractor: MementoUserDeps,
    ): MementoInteractor = MementoInteractor(repository, dictionaryInteractor, userInteractor)

    @MementoScope
    @Provides
    @JvmStatic
    fun provideGameRestriction(
        userDeps: MementoUserDeps,
        factory: RestrictionCounter.GameTypeAssistedFactory,
    ): GameRestriction {
        // The counter is built for the user's language and limited to the memento game type, and
        // the restriction wraps that counter.
        val counter = factory.create(userDeps.userLanguageCode, listOf(GameType.MEMENTO))
        return GameRestrictionImpl(counter)
    }

    /**
     * Exposes the user's cached stream so that consumers can observe user changes through the
     * graph.
     */
    @MementoScope
    @Provides
    @JvmStatic
    fun provideUserFlowable(userDeps: MementoUserDeps): Flowable<User> = userDeps.cacheUser

    @Module
    interface Abstract {

        /**
         * ChooserPresenter is a scoped singleton, so anything that asks for ProgressCallback
         * receives that same presenter instance.
         */
        @MementoScope
        @Binds
        fun provideProgressCallback(impl: ChooserPresenter): ProgressCallback

        /**
         * No provider here creates ResourcesDelegateImpl, so Dagger must be able to construct it
         * itself.
         */
        @MementoScope
        @Binds
        fun provideResourcesDelegate(impl: ResourcesDelegateImpl): ResourcesDelegate
    }
}
