/*
 * Supplies the language-level flow's own bindings: the test repository implementation, the network
 * API, and one FragmentBuilder for each child screen. The builders go into a
 * Set<FragmentBuilder<*>> multibinding. Each builder is made from the component itself, which
 * already implements every child dependency interface. Every binding is scoped to
 * LanguageLevelScope, so each one exists once per component.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi
import com.alnetor.ewaapp.languagelevel.data.repository.LanguageLevelTestRepositoryImpl
import com.alnetor.ewaapp.languagelevel.domain.repository.LanguageLevelTestRepository
import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerBuilder
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerDependencies
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.result.di.LanguageLevelResultDependencies
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelBuilder
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelDependencies
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeFragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.WelcomeDependencies
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.reflect.Proxy
import retrofit2.Retrofit

@Module(
)
abstract class LanguageLevelModule {

    /**
     * Any request for LanguageLevelTestRepository receives the impl, which is kept as one instance
     * per component.
     */
    @LanguageLevelScope
    @Binds
    abstract fun provideLanguageLevelTestRepository(
        impl: LanguageLevelTestRepositoryImpl
    ): LanguageLevelTestRepository

    @Module
    companion object {
        // Wraps the Retrofit service so API errors are parsed on every call
        @LanguageLevelScope
        @Provides
        @JvmStatic
        fun provideLanguageLevelTestApi(
            retrofit: Retrofit
        ): LanguageLevelTestApi {
            // Every method call on the returned object goes to ApiErrorParserInvocationHandler,
            // which wraps the real Retrofit service. The final cast holds because the proxy
            // implements exactly the one interface listed in the array.
            return Proxy.newProxyInstance(
                LanguageLevelTestApi::class.java.classLoader,
                arrayOf(LanguageLevelTestApi::class.java),
                ApiErrorParserInvocationHandler(
                    retrofit.create(LanguageLevelTestApi::class.java)
                )
            ) as LanguageLevelTestApi
        }

        @LanguageLevelScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideWelcomeFragmentBuilder(component: LanguageLevelComponent): FragmentBuilder<*> {
            // The cast is an upcast, because LanguageLevelComponent extends WelcomeDependencies,
            // so it cannot fail.
            return WelcomeFragmentBuilder(component as WelcomeDependencies)
        }

        @LanguageLevelScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideLanguageLevelResultFragmentBuilder(component: LanguageLevelComponent): FragmentBuilder<*> {
            // This follows the same upcast pattern as the welcome builder. Adding a new screen
            // needs a new @IntoSet provider here and its dependency interface on the component.
            return LanguageLevelResultFragmentBuilder(component as LanguageLevelResultDependencies)
        }

        @LanguageLevelScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideUserLanguageLevelBuilder(component: LanguageLevelComponent): FragmentBuilder<*> {
            return UserLanguageLevelBuilder(component as UserLanguageLevelDependencies)
        }

        @LanguageLevelScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideLanguageLevelLessonContainerBuilder(component: LanguageLevelComponent): FragmentBuilder<*> {
            return LanguageLevelLessonContainerBuilder(component as LanguageLevelLessonContainerDependencies)
        }
    }

}
