/*
 * Builds a new library dependencies object each time it is invoked. It collects the seven
 * component APIs it needs and hands them to LibraryFeatureDependenciesImpl. DependencyHolder7
 * receives the APIs in a fixed order and passes them to the lambda in that same order, after the
 * holder itself.
 */
package com.alnetor.ewaapp

import com.alnetor.deeplinks.DeeplinksComponentHolder
import com.alnetor.ewaapp.di.AppComponentHolder
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityComponentHolder
import com.alnetor.ewaapp.testpackage.appfragment.AppFragmentComponentHolder
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.library.LibraryFeatureDependencies
import com.alnetor.module_injector.DependencyHolder7
import com.alnetor.survey.SurveyComponentHolder
import com.alnetor.workmanager.WorkManagerComponentHolder

object LibraryFeatureDependenciesProvider : () -> LibraryFeatureDependencies {
    override fun invoke(): LibraryFeatureDependencies {
        // The lambda reorders the APIs to match the LibraryFeatureDependenciesImpl constructor.
        // The holder is passed along as well, so the result can expose it as dependencyHolder.
        return DependencyHolder7(
            AppComponentHolder.get(),
            SurveyComponentHolder.get(),
            DeeplinksComponentHolder.get(),
            AppFragmentComponentHolder.get(),
            AppActivityComponentHolder.get(),
            WorkManagerComponentHolder.get(),
            LangToolbarComponentHolder.get()) { holder, appComponentApi,
            surveyApi, deeplinksApi, appFragmentApi, appActivityApi, workManagerApi, langToolbarApi ->
                LibraryFeatureDependenciesImpl(appComponentApi, appFragmentApi, deeplinksApi,
                surveyApi, holder, langToolbarApi, appActivityApi, workManagerApi)
        }.dependencies
    }
}
