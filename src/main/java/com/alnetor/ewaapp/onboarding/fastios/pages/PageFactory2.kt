/*
 * Chooses which fragment class, with which arguments, shows each page of the second onboarding
 * flow, and returns the pair for the caller to instantiate. The welcome design and the
 * subscription style come from RemoteConfigUseCase, while the onboarding languages stored in
 * PreferencesManager select the subscription parameters. On the subscription page, checkSale runs
 * first: a stored sale plan, or one found in a pending subscriptions deeplink, sends the user to
 * SaleFragment instead of a subscription screen. The deeplink path clears the deeplink and saves
 * the plan through SaleInteractor, so createPage for the subscription page is not a pure lookup.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.deeplinkurls.SubscriptionsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.getSalePlan
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.OnboardingWelcomeBlueFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.OnboardingWelcomeFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.OpenPageModel
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.sales_domain.SaleType
import javax.inject.Inject
import timber.log.Timber

@FastIosOnboardingScope
class PageFactory2 @Inject constructor(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val preferencesManager: PreferencesManager,
    private val saleInteractor: SaleInteractor,
    private val deeplinkManager: DeeplinkManager
) {

    /**
     * Returns a class plus an optional argument Bundle rather than an instance; null means this
     * factory has no fragment for the page id.
     */
    fun createPage(openPageModel: OpenPageModel): Pair<Class<out Fragment>, Bundle?>? {
        return when (openPageModel.currentPage.id) {
            OnboardingPageId.WELCOME -> {
                // When the onboardingStartLikeSplash flag is true, the blue welcome layout is
                // used; otherwise the default one is used. Neither layout gets arguments.
                val useBlueDesign =
                    remoteConfigUseCase.config().onboardingStartLikeSplash
                val fragmentClass = if (useBlueDesign) {
                    OnboardingWelcomeBlueFragment::class.java
                } else {
                    OnboardingWelcomeFragment::class.java
                }
                fragmentClass to null
            }

            OnboardingPageId.LOADING -> LoadingFragment::class.java to null
            OnboardingPageId.CHOOSE_LANGUAGE -> NativeLanguageFragment::class.java to null
            OnboardingPageId.LANGUAGE_TO_LEARN -> LanguageToLearnFragment::class.java to null
            OnboardingPageId.SUBSCRIPTION -> {
                // A sale takes precedence over any configured subscription style: when checkSale
                // returns true, the remote style is never read.
                if (checkSale(openPageModel)) {
                    // These extras mark the sale screen as opened from onboarding rather than from
                    // a deeplink, with "Onboarding" as its source page.
                    val bundle = bundleOf(
                        "EXTRA_SOURCE_PAGE" to "Onboarding",
                        "EXTRA_FROM_DEEPLINK" to false,
                        "EXTRA_FROM_ONBOARDING" to true
                    )
                    SaleFragment::class.java to bundle
                } else {
                    // Subscription parameters are looked up by the native language and the
                    // language to learn saved during onboarding; a null preference is passed as an
                    // empty string.
                    val subscriptionConfig = remoteConfigUseCase.config()
                        .getSubscriptionParamsByLangCode(
                            preferencesManager.onboardingLanguage.orEmpty(),
                            preferencesManager.onboardingLanguageToLearn.orEmpty()
                        )

                    // Each listed style maps to one fragment and its extras. The two Chinese
                    // styles differ only in EXTRA_CHECK_BOX, and every three-trials style passes
                    // ONBOARDING_EXTRA true with its matching Style value.
                    when (subscriptionConfig.onboardingStyle) {
                        SubscriptionStyle.CHINESE_CHECKBOX -> {
                            ChineseSubscriptionFragment::class.java to bundleOf(
                                "EXTRA_CHECK_BOX" to true
                            )
                        }

                        SubscriptionStyle.CHINESE -> {
                            ChineseSubscriptionFragment::class.java to bundleOf(
                                "EXTRA_CHECK_BOX" to false
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS2 -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS2
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3 -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3_SALE -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_SALE
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3_GIFT -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_GIFT
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION
                            )
                        }

                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS -> {
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS
                            )
                        }

                        else -> {
                            // Any style not listed above falls back to the basic TREE_TRIALS
                            // style.
                            ThreeTrialsSubscriptionsFragment::class.java to bundleOf(
                                "ONBOARDING_EXTRA" to true,
                                "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS
                            )
                        }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Decides whether onboarding should show a sale by checking a stored plan first and then a
     * deeplink, logging each outcome under the "onboarding" tag.
     */
    private fun checkSale(openPageModel: OpenPageModel): Boolean {
        // Any page other than SUBSCRIPTION returns false at once.
        if (openPageModel.currentPage.id != OnboardingPageId.SUBSCRIPTION) return false
        Timber.tag("onboarding").i("Check sale on onboarding")

        // An existing sale counts only if it stays active for more than 10 more seconds
        val existingSale = saleInteractor.getSalePlan()?.takeIf {
            // For example, a plan ending 25 000 ms from now passes. A plan ending 8 000 ms from
            // now is discarded, as is one that has already ended and so gives a negative
            // difference; in both cases the check moves on to the deeplink.
            it.end.time - System.currentTimeMillis() > 10_000L
        }
        if (existingSale != null) {
            Timber.tag("onboarding")
                .i("Sale is already exists on onboardring. SalePlan: $existingSale")
            return true
        }

        // Without a stored native language, no deeplink plan is looked up, so the check ends with
        // no sale.
        val lang = preferencesManager.onboardingLanguage
        if (lang == null) {
            Timber.tag("onboarding")
                .i("Not found sale on onboarding because lang is null")
            return false
        }

        // Besides answering, this call may store a new sale plan; see checkSaleDeeplink.
        val isCreateSale = checkSaleDeeplink(lang, preferencesManager.onboardingLanguageToLearn)

        if (!isCreateSale) {
            Timber.tag("onboarding").i("Not found sale on onboarding")
            return false
        }

        return true
    }

    /**
     * Looks in the pending deeplink for a PUSH_SALE plan matching the languages and, when one is
     * found, makes it the saved sale plan.
     */
    private fun checkSaleDeeplink(lang: String, langToLearn: String?): Boolean {
        val urlScheme = deeplinkManager.urlScheme
        // Only a subscriptions deeplink is searched for plans; any other scheme returns false.
        if (urlScheme is SubscriptionsDeepLinkUrl) {
            // When plans is null, the ?. call yields null and the method returns false.
            val item = urlScheme.plans?.getSalePlan(lang, langToLearn, SaleType.PUSH_SALE)
            if (item != null) {
                // The deeplink is cleared once its plan is used. The plan is then saved through
                // saleInteractor, the same object whose getSalePlan checkSale reads first.
                deeplinkManager.clear()
                saleInteractor.saveSalePlan(item)
                Timber.tag("onboarding")
                    .i("Create sale by deeplink urlScheme: $urlScheme")
                return true
            }
        }
        return false
    }
}
