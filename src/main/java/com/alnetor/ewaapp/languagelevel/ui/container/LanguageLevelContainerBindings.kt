/*
 * Wires the language level feature to the container fragment: each LessonRangesLoaded news item
 * becomes a command to prefetch the small image of every lesson range. While connected, it also
 * adds an analytics middleware configuration for the languagelevel package to the global
 * Middlewares list. clear removes that configuration again and disposes the feature.
 */
package com.alnetor.ewaapp.languagelevel.ui.container

import com.badoo.binder.using
import com.badoo.binder.middleware.config.MiddlewareConfiguration
import com.badoo.binder.middleware.config.Middlewares
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.wrappingconditions.ByPackageWrappingCondition
import com.alnetor.ewaapp.languagelevel.analytics.LanguageLevelTestMiddleware
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.container.di.LanguageLevelScope
import io.reactivex.functions.Consumer
import javax.inject.Inject

@LanguageLevelScope
class LanguageLevelContainerBindings @Inject constructor(
    private val languageLevelTestMiddlewareFactory: LanguageLevelTestMiddleware.Factory<Any, Any>,
    private val languageLevelFeature: LanguageLevelFeature
) : FragmentBindings<LanguageLevelContainerFragment>(), Consumer<Unit> {

    /**
     * Kept as a single instance so that clear removes exactly the object that setupConnections
     * added to the global list.
     */
    private val analyticsMiddlewareConfiguration = MiddlewareConfiguration(
        ByPackageWrappingCondition("com.alnetor.ewaapp.languagelevel"),
        listOf { consumer -> languageLevelTestMiddlewareFactory.create(consumer) }
    )

    override fun accept(value: Unit) {
    }

    override fun setupConnections(lifecycleOwner: LanguageLevelContainerFragment) {

        Middlewares.configurations.add(analyticsMiddlewareConfiguration)

        createDestroyBinder.bind(
            languageLevelFeature.news to lifecycleOwner.commandsConsumer using {
                when (it) {
                    is LanguageLevelFeature.News.LessonRangesLoaded ->
                        LanguageLevelContainerFragment.Command.PrefetchImages(
                            imageUriList = it.lessonRanges.map { it.image.small }
                        )
                }
            }
        )
    }

    override fun clear() {

        // Without this removal, the global list would keep this configuration, along with its
        // factory, after the screen is gone.
        Middlewares.configurations.remove(analyticsMiddlewareConfiguration)

        languageLevelFeature.dispose()

    }

}
