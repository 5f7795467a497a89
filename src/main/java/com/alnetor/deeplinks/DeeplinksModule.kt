/*
 * Wires the deeplinks feature's Dagger graph. The abstract class binds DeeplinkManagerImpl as the
 * DeeplinkManager. The companion object holds fourteen static providers that each add one deeplink
 * URL type to a multibound set of BaseUrlScheme, and they differ only in the class they create.
 * Supporting a new deeplink type means adding another provider of the same shape here.
 */
package com.alnetor.deeplinks

import com.alnetor.dagger2.PerFeature
import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.deeplinkurls.BooksDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseLessonDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CoursesDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.GamesDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LearnOrAddWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryBookDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryCollectionDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryReadBookDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.RepeatWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.SettingsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.SubscriptionsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.WordsDeepLinkUrl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import kotlin.jvm.JvmStatic

@Module
abstract class DeeplinksModule {

    /**
     * Using Binds means Dagger builds DeeplinkManagerImpl through its injected constructor. The
     * PerFeature scope gives one manager per component, so callbacks and the cached scheme are
     * shared by every injection site.
     */
    @PerFeature
    @Binds
    abstract fun provideDeeplinkManager(deeplinkManagerImpl: DeeplinkManagerImpl): DeeplinkManager

    /**
     * A companion marked as a module, with JvmStatic providers, lets Dagger call these as static
     * methods without instantiating the abstract outer class.
     */
    @Module
    companion object {

        /**
         * IntoSet adds the result to a Set of BaseUrlScheme instead of binding BaseUrlScheme
         * itself, so fourteen providers of the same type do not clash. PerFeature makes each
         * element one instance reused for the life of the component.
         */
        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideCourseDeepLinkUrl(): BaseUrlScheme {
            return CourseDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideCoursesDeepLinkUrl(): BaseUrlScheme {
            return CoursesDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideLearnOrAddWordsDeepLinkUrl(): BaseUrlScheme {
            return LearnOrAddWordsDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideBooksDeepLinkUrl(): BaseUrlScheme {
            return BooksDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideProgressDeepLinkUrl(): BaseUrlScheme {
            return ProgressDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideWordsDeepLinkUrl(): BaseUrlScheme {
            return WordsDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideGamesDeepLinkUrl(): BaseUrlScheme {
            return GamesDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideSettingsDeepLinkUrl(): BaseUrlScheme {
            return SettingsDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideSubscriptionsDeepLinkUrl(): BaseUrlScheme {
            return SubscriptionsDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideLibraryCollectionDeepLinkUrl(): BaseUrlScheme {
            return LibraryCollectionDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideLibraryBookDeepLinkUrl(): BaseUrlScheme {
            return LibraryBookDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideLibraryReadBookDeepLinkUrl(): BaseUrlScheme {
            return LibraryReadBookDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideCourseLessonDeepLinkUrl(): BaseUrlScheme {
            return CourseLessonDeepLinkUrl()
        }

        @PerFeature
        @Provides
        @JvmStatic
        @IntoSet
        fun provideRepeatWordsDeepLinkUrl(): BaseUrlScheme {
            // This is the last entry of the set, and like every entry above it follows the same
            // scoped IntoSet pattern.
            return RepeatWordsDeepLinkUrl()
        }
    }
}
