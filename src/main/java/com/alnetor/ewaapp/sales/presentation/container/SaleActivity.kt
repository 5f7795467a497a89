/*
 * Hosts the sale screen: it builds the sale component, injects itself, installs the fragment
 * factory and lets the Moxy presenter decide when to show the sale fragment or finish. The source
 * page arrives as an intent extra and feeds the presenter, the visit event and the fragment
 * arguments. The payment controller UI follows the activity's onCreate and onDestroy.
 */
package com.alnetor.ewaapp.sales.presentation.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionVisited
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.di.DaggerSaleComponent
import com.alnetor.ewaapp.sales.di.SaleDependencies
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SaleActivity : BehaviorLanguageMvpActivity(), SaleActivityView {

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory
    @Inject
    lateinit var eventsLogger: EventsLogger
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi
    @Inject
    @InjectPresenter
    lateinit var presenter: SaleActivityPresenter

    @ProvidePresenter
    fun providePresenter(): SaleActivityPresenter {
        val sourcePage = intent.getStringExtra(EXTRA_SOURCE_PAGE)
        // A missing extra throws IllegalStateException, so the activity must be started through
        // newIntent or newIntentAsKnocker.
        checkNotNull(sourcePage)
        // The injected presenter is handed over instead of a new one, so injection must already
        // have run.
        presenter.setupInitParams(sourcePage)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fragment factory is set before the fragment
        // manager restores fragments, and the injected presenter is ready for providePresenter.
        DaggerSaleComponent.factory().create(EwaApp.appComponent as SaleDependencies).inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sale)
        // This runs only on first creation, so a recreated activity does not log the visit twice.
        if (savedInstanceState == null) {
            intent?.getStringExtra(EXTRA_SOURCE_PAGE)?.let {
                eventsLogger.trackEvent(SubscriptionVisited(it, "knocker"))
            }
        }
        paymentControllerUi.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    override fun onBackPressed() {
        // Back press goes to the presenter, which finishes through close instead of the default
        // back handling.
        presenter.onClose()
    }

    override fun openSale(sourcePage: String) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                SaleFragment::class.java,
                bundleOf(
                    EXTRA_SOURCE_PAGE to sourcePage,
                    "EXTRA_FROM_DEEPLINK" to (intent.getStringExtra(EXTRA_SOURCE_PAGE) == "DeepLink")
                ),
                TAG_SALE
            )
            .commitAllowingStateLoss()
    }

    override fun close() {
        finish()
    }

    companion object {

        private const val TAG_SALE = "sale"
        const val EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE"
        const val EXTRA_DEEPLINK_PARAMS = "EXTRA_DEEPLINK_PARAMS"

        @JvmStatic
        fun newIntent(context: Context, sourcePage: String): Intent {
            return createIntent(context, sourcePage)
        }

        @JvmStatic
        fun newIntentAsKnocker(context: Context, sourcePage: String): Intent {
            return createIntent(context, sourcePage)
        }

        private fun createIntent(context: Context, sourcePage: String): Intent {
            return Intent(context, SaleActivity::class.java).apply {
                putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            }
        }
    }
}
