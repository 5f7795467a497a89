/*
 * Hosts the app's single navigation fragment in a container built in code. It also sends launch
 * intents, notification taps and attribution deeplinks to a deeplink manager. onCreate injects
 * dependencies from a component kept in the companion, registers a binder middleware configuration
 * and handles the launching intent. An instance that is not the task root finishes there;
 * otherwise it restores or generates the container id, adds AppFragment once and starts a purchase
 * restore. recreate2 restarts the activity with its saved state packed into an extra, which
 * onCreate reads back when the system gives no state; onDestroy undoes the registration and keeps
 * the component only across that restart.
 */
package com.alnetor.ewaapp.testpackage.appactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView

import com.android.supports.u6e6u6d6u6e7
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.badoo.binder.middleware.config.MiddlewareConfiguration
import com.badoo.binder.middleware.config.Middlewares
import com.badoo.binder.middleware.config.WrappingCondition
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.notifications.analytics.NotificationTapedParams
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.testpackage.appactivity.di.AppActivityComponent
import com.alnetor.ewaapp.testpackage.appfragment.AppFragment
import com.alnetor.ewaapp.testpackage.bottomnavigation.analytics.BottomNavigationMiddleware
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity
import com.alnetor.navigation.BackPressedHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.net.URI

import javax.inject.Inject

class AppActivity : BehaviorLanguageActivity() {

    @Inject lateinit var bottomNavigationMiddlewareFactory: BottomNavigationMiddleware.Factory<Any, Any>
    @Inject lateinit var payloadCollector: PayloadCollector
    @Inject lateinit var paymentController: PaymentController
    @Inject lateinit var paymentControllerUi: PaymentControllerUi
    @Inject lateinit var deeplinkManager: DeeplinkManager
    @Inject lateinit var eventsLogger: EventsLogger
    @Inject lateinit var pushAnalyticsBinding: PushAnalyticsBinding

    /**
     * Holds the push-analytics subscriptions from handleNotificationTapped; disposing it in
     * onDestroy stops a late completion from tracking or handling a deeplink on a destroyed
     * activity.
     */
    private val destroyDisposable = CompositeDisposable()
    /**
     * Set only by recreate2, so that onDestroy keeps the companion's component for the replacement
     * instance.
     */
    private var recreating = false
    /**
     * Stays -1 until onCreate assigns a restored or freshly generated view id.
     */
    private var containerId = -1
    /**
     * Lazy, so the same instance is added in onCreate and removed in onDestroy; its factory wraps
     * each consumer with a bottom-navigation middleware, under a condition built from
     * Not(InstanceOf) of this activity's class.
     */
    private val bottomNavigationMiddlewareConfiguration: MiddlewareConfiguration by lazy {
        MiddlewareConfiguration(
            WrappingCondition.Not(WrappingCondition.InstanceOf(this@AppActivity.javaClass)),
            listOf(
                { consumer: Consumer<Any> ->
                    bottomNavigationMiddlewareFactory.create(consumer)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        u6e6u6d6u6e7.`ۦۖ۫`(this)
        // Read before super.onCreate because this bundle can take the place of savedInstanceState
        // below.
        val recreateBundle = intent.getBundleExtra(APP_ACTIVITY_RECREATE_STATE)

        component = AppActivityComponentHolder.getComponent()
        component!!.inject(this)

        // The contains check keeps this instance's configuration from being added twice to the
        // global list.
        if (!Middlewares.configurations.contains(bottomNavigationMiddlewareConfiguration)) {
            Middlewares.configurations.add(bottomNavigationMiddlewareConfiguration)
        }

        deeplinkManager.setAttributionCallback(::onAttribution)
        AppsFlyerLib.getInstance().subscribeForDeepLink { onDeepLinkResult(this, it) }

        // Intents relaunched from recent tasks are not handled again
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            // Here handleDeeplink's result is ignored, whereas onNewIntent falls back to
            // triggerAttribution when it returns false.
            handleNotificationTapped(intent) {
                intent?.dataString?.let { deeplinkManager.handleDeeplink(it) }
            }
        }

        // An instance that is not the task root finishes and returns here, after the deeplink
        // above has been handled.
        if (!isTaskRoot) {
            paymentControllerUi.onCreate(this)
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Priority is system state, then the recreate2 extra, then a new id. After recreate2,
        // savedInstanceState is null and the extra holds SaveState(containerId), so the new
        // container reuses the old id and restored fragments find it.
        containerId = savedInstanceState?.getParcelable<SaveState>(APP_ACTIVITY_STATE)?.containerId
            ?: recreateBundle?.getParcelable<SaveState>(APP_ACTIVITY_STATE)?.containerId
            ?: View.generateViewId()

        paymentControllerUi.onCreate(this)

        // The recreate bundle is handed to super only when the system gave no state, so the
        // fragment manager restores fragments from what recreate2 saved.
        if (savedInstanceState == null && recreateBundle != null) {
            super.onCreate(recreateBundle)
        } else {
            super.onCreate(savedInstanceState)
        }
        installSplashScreen()

        setContentView(FragmentContainerView(this).also {
            it.id = containerId
            it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

        // Fragments are present after any restore, so AppFragment is added, and purchases
        // restored, only on a fresh start.
        if (supportFragmentManager.fragments.isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val fragment = supportFragmentManager.fragmentFactory.instantiate(
                    AppFragment::class.java.classLoader!!,
                    AppFragment::class.java.name
                )
                setPrimaryNavigationFragment(fragment)
                replace(containerId, fragment, PRIMARY_NAVIGATION_FRAGMENT_TAG)
            }.commit()

            restorePurchases()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the bundle holds both the framework state and the container id.
        outState.putParcelable(APP_ACTIVITY_STATE, SaveState(containerId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed here because the configuration captures this instance's injected factory and the
        // list is global.
        Middlewares.configurations.remove(bottomNavigationMiddlewareConfiguration)
        destroyDisposable.dispose()
        paymentControllerUi.onDestroy()
        if (!recreating) {
            component = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            handleNotificationTapped(intent) {
                intent.dataString?.let {
                    // An intent arriving at a running instance is tried as a deeplink first and
                    // otherwise passed to triggerAttribution.
                    if (!deeplinkManager.handleDeeplink(it)) {
                        deeplinkManager.triggerAttribution(it)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment UI gets the result first; super runs only when it reports false.
        if (!paymentControllerUi.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // handled is null when there is no primary fragment, it is not a BackPressedHandler, or it
        // returned false (takeIf turns false into null); only then does the default back behaviour
        // run.
        val handled: Boolean? = supportFragmentManager.primaryNavigationFragment
            ?.let { it as? BackPressedHandler }
            ?.onBackPressed()
            ?.takeIf { it }

        if (handled == null) {
            super.onBackPressed()
        }
    }

    /**
     * Restarts by finishing and launching a new instance. The current state goes into a fresh
     * Bundle through onSaveInstanceState, and the recreating flag keeps the component through this
     * instance's onDestroy.
     */
    fun recreate2() {
        recreating = true
        finish()
        overridePendingTransition(R.anim.onboarding_fade_in, R.anim.onboarding_fade_out)
        startActivity(
            Intent(this, AppActivity::class.java).apply {
                putExtra(APP_ACTIVITY_RECREATE_STATE, Bundle().also(::onSaveInstanceState))
            }
        )
        overridePendingTransition(R.anim.onboarding_fade_in, R.anim.onboarding_fade_out)
    }

    /**
     * The callback removes itself on success, error or purchase-not-found; only the not-found path
     * also clears the source page set to "Launch" below.
     */
    private fun restorePurchases() {
        paymentController.addCallback(object : PaymentController.EventCallback {
            override fun successPayment() {
                paymentController.removeCallback(this)
            }

            override fun errorPayment(error: Throwable, fatalError: Boolean) {
                paymentController.removeCallback(this)
            }

            override fun purchaseNotFound() {
                payloadCollector.setSourcePage(null)
                paymentController.removeCallback(this)
            }

            override fun paymentProcess(processing: Boolean) {
                // Do nothing
            }
        })

        // The source page is set before activation so a restored purchase is attributed to launch.
        payloadCollector.setSourcePage("Launch")
        paymentController.activatePurchaseIfExists()
    }

    /**
     * Without tap params the deeplink runs at once. With push params it runs on the main thread
     * after addPushParams completes; onErrorComplete makes a failure run it too. With params but
     * no push params it is tracked and run synchronously.
     */
    private fun handleNotificationTapped(intent: Intent, handleNotificationDeeplink: () -> Unit) {
        val notificationTaped: NotificationTapedParams? = intent.getParcelableExtra(EXTRA_NOTIFICATION_TAPPED_PARAMS)
        if (notificationTaped == null) {
            handleNotificationDeeplink()
        } else {
            notificationTaped.pushAnalyticParams?.let {
                destroyDisposable.add(
                    pushAnalyticsBinding.addPushParams(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe {
                            trackNotificationTapped(notificationTaped, handleNotificationDeeplink)
                        }
                )
            } ?: trackNotificationTapped(notificationTaped, handleNotificationDeeplink)
        }
    }

    private fun trackNotificationTapped(
        notificationTapedParams: NotificationTapedParams,
        handleNotificationDeeplink: () -> Unit
    ) {
        // The tap event is logged before the deeplink is handled.
        eventsLogger.trackEvent(notificationTapedParams.createEvent())
        handleNotificationDeeplink()
    }

    /**
     * Parcels only the container id, written and read back as a single int in the same order.
     */
    private data class SaveState(
        val containerId: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(containerId)
        }

        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel) = SaveState(parcel.readInt())
            override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
        }
    }

    companion object {
        private const val PRIMARY_NAVIGATION_FRAGMENT_TAG = "PRIMARY_NAVIGATION_FRAGMENT_TAG"
        private const val APP_ACTIVITY_STATE = "APP_ACTIVITY_STATE"
        private const val APP_ACTIVITY_RECREATE_STATE = "APP_ACTIVITY_RECREATE_STATE"
        /**
         * Public so that code building notification intents can attach NotificationTapedParams
         * under this key.
         */
        const val EXTRA_NOTIFICATION_TAPPED_PARAMS = "EXTRA_NOTIFICATION_TAPPED_PARAMS"

        /**
         * Lives in the companion, so it outlasts any one instance; it is cleared in onDestroy
         * except during recreate2.
         */
        private var component: AppActivityComponent? = null

        private fun onAttribution(context: Context, uri: URI) {
            AppsFlyerLib.getInstance().performOnAppAttribution(context, uri)
        }

        /**
         * Only a FOUND result with a non-null deepLinkValue reaches the activity's deeplink
         * manager.
         */
        private fun onDeepLinkResult(activity: AppActivity, deeplinkResult: DeepLinkResult) {
            if (deeplinkResult.status == DeepLinkResult.Status.FOUND) {
                deeplinkResult.deepLink.deepLinkValue?.let {
                    activity.deeplinkManager.handleDeeplink(it)
                }
            }
        }
    }
}
