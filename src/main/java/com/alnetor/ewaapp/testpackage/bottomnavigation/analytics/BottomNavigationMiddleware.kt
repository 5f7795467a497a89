/*
 * Watches elements passing through a binder connection and reacts only to a Pair whose second half
 * is a BottomNavigationFeature Execute action carrying a SelectTab wish. For such an element it
 * matches the selected tab's fragment class against five known tab classes, switches the
 * sub-session type to match the tab, and logs one tab-visit analytics event. Every element,
 * matched or not, is then handed to super.onElement, and this class does not modify it. Instances
 * come from the assisted Factory: the caller supplies the downstream consumer, and injection
 * supplies the logger, sub-session feature and user interactor.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.analytics

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.analytics.CoursesTabVisited
import com.alnetor.ewaapp.analytics.DashboardTabVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.GamesVisited
import com.alnetor.ewaapp.analytics.SettingsTabVisited
import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsEvent
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.session.subsession.SubSessionTypes
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import com.alnetor.extensions.empty
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.ui.container.LibraryMainContainerFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.Consumer

/**
 * Out and In are generic, so the tab logic cannot rely on static types and narrows each element
 * with runtime is-checks instead.
 */
class BottomNavigationMiddleware<Out : Any, In : Any> @AssistedInject constructor(
    @Assisted consumer: Consumer<In>,
    private val eventsLogger: EventsLogger,
    private val subSessionFeature: SubSessionFeature,
    private val userInteractor: UserInteractor,
) : Middleware<Out, In>(consumer) {

    override fun onElement(connection: Connection<Out, In>, element: In) {
        // Each nested check narrows the element one step further. An element that fails any check
        // skips all analytics and goes straight to the forwarding call at the end.
        if (element is Pair<*, *>) {
            if (element.second is BottomNavigationFeature.Action) {
                // element.second is a property read through Pair<*, *> from another module, so it
                // is not smart-cast by the check above and needs this explicit cast.
                val action = element.second as BottomNavigationFeature.Action
                if (action is BottomNavigationFeature.Action.Execute) {
                    if (action.wish is BottomNavigationFeature.Wish.SelectTab) {
                        // Thanks to the check above, wish is smart-cast to SelectTab, which is
                        // what gives access to tab here.
                        val wish = action.wish
                        // Class objects are compared by equality, so only these exact fragment
                        // classes match. A subclass of one of them falls through to else.
                        val event: AnalyticEvent? = when (wish.tab.fragmentClass) {
                            CoursesBottomTabFragment::class.java -> {
                                // Each matched branch first changes the sub-session type and then
                                // yields its event. The sub-session change therefore happens even
                                // though logging comes later.
                                subSessionFeature.accept(
                                    SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.COURSE)
                                )
                                // The user is read again on each selection of the courses tab.
                                // ROADMAP users log Roadmap.Visited and TREE users log
                                // CoursesTabVisited. The when has no else, so these two cases
                                // cover CoursesView.
                                when (userInteractor.getUser().coursesView) {
                                    User.CoursesView.ROADMAP -> RoadmapAnalyticsEvent.Roadmap.Visited(String.empty)
                                    User.CoursesView.TREE -> CoursesTabVisited
                                }
                            }
                            LibraryMainContainerFragment::class.java -> {
                                subSessionFeature.accept(
                                    SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.LIBRARY)
                                )
                                LibraryAnalyticsEvent.Library.Visited
                            }
                            GamesBottomTabFragment::class.java -> {
                                subSessionFeature.accept(
                                    SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.GAMES)
                                )
                                GamesVisited
                            }
                            SettingsBottomTabFragment::class.java -> {
                                subSessionFeature.accept(
                                    SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.PROFILE)
                                )
                                SettingsTabVisited
                            }
                            // The words tab moves the sub-session to WORDS but logs
                            // DashboardTabVisited.
                            WordsBottomTabFragment::class.java -> {
                                subSessionFeature.accept(
                                    SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.WORDS)
                                )
                                DashboardTabVisited
                            }
                            else -> {
                                // Any other tab class leaves the sub-session unchanged and
                                // produces no event.
                                null
                            }
                        }
                        if (event != null) {
                            eventsLogger.trackEvent(event)
                        }
                    }
                }
            }
        }
        // Forwarding runs last, after the analytics and sub-session side effects, and it runs for
        // every element.
        super.onElement(connection, element)
    }

    /**
     * Dagger generates this factory. The consumer is the only argument the caller passes, and the
     * other constructor parameters are injected.
     */
    @AssistedFactory
    interface Factory<Out : Any, In : Any> {
        fun create(consumer: Consumer<In>): BottomNavigationMiddleware<Out, In>
    }
}
