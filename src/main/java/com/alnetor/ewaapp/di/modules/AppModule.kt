/*
 * Binds app-wide singletons built from the graph's Context and other bindings: preferences, app
 * info, localized resources, error handling, package inspection, sale screen launching, network
 * state and sharing. Two bindings adapt existing objects to interfaces used by other modules:
 * MementoShareContent delegates to ShareContent, and SubscriptionScreenRouter starts
 * SubscriptionActivity. The nested BindAppModule exposes the same L10nResourcesProvider instance
 * under L10nResourcesOverall.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import android.content.Intent
import com.alnetor.commonui.games.SubscriptionScreenRouter
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.SaleActivityStarter
import com.alnetor.ewaapp.sales.SaleActivityStarterImpl
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.appinfo.AppInfoProviderImpl
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProviderImpl
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyserImpl
import com.alnetor.memento.di.dependancies.MementoShareContent
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.ShareSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AppModule.BindAppModule::class])
object AppModule {

    @Provides
    @Singleton
    @JvmStatic
    fun providePreferencesManager(context: Context): PreferencesManager = PreferencesManager(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppInfoProvider(
        installDateStorageHelper: InstallDateStorageHelper,
    ): AppInfoProvider = AppInfoProviderImpl(installDateStorageHelper)

    @Provides
    @Singleton
    @JvmStatic
    fun provideL10nResourcesProvider(): L10nResourcesProvider = L10nResourcesProviderImpl()

    /**
     * ErrorHandler receives the singleton from provideL10nResourcesProvider, so both use one
     * localization source.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideErrorHandler(l10nResourcesProvider: L10nResourcesProvider): ErrorHandler =
        ErrorHandler(l10nResourcesProvider)

    /**
     * The method is named providePackageHelper, but it is the binding for PackageAnalyser, because
     * Dagger matches providers by return type and not by method name.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providePackageHelper(context: Context): PackageAnalyser = PackageAnalyserImpl(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideSaleActivityStarter(context: Context): SaleActivityStarter =
        SaleActivityStarterImpl(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideInternetState(
        context: Context
    ): InternetState = InternetState(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideShareContent(
        userInteractor: UserInteractor,
        remoteConfig: RemoteConfigUseCase,
        context: Context
    ): ShareContent =
        ShareContent(userInteractor, remoteConfig, context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideMementoShareContent(
        shareContent: ShareContent
    ): MementoShareContent =
        object : MementoShareContent {
            // This getter has no backing field, so every read asks ShareContent again about
            // ShareSource.MEMENTO and reflects its current answer.
            override val isMementoShareSupported: Boolean
                get() = shareContent.isShareButtonSupported(ShareSource.MEMENTO)

            override fun shareContent() {
                shareContent.shareContent()
            }
        }

    @Provides
    @Singleton
    @JvmStatic
    fun provideSubscriptionScreenRouter(context: Context): SubscriptionScreenRouter {
        return object : SubscriptionScreenRouter {
            override fun routeToSubscriptionScreen() {
                val subscriptionScreenIntent = SubscriptionActivity.newIntent(context, "memento")
                // The flag is needed because startActivity is called on the injected Context,
                // which need not be an Activity. Without it, starting an activity from a
                // non-Activity context throws.
                subscriptionScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(subscriptionScreenIntent)
            }
        }
    }

    @Module
    interface BindAppModule {
        @Binds
        @Singleton
        fun bindModule(l10nResourcesProvider: L10nResourcesProvider): L10nResourcesOverall
    }
}
