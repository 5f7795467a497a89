/*
 * Resolves onboarding page ids to a fragment class plus an optional argument Bundle, leaving
 * creation of the instance to the caller. Only the subscription page involves any decision.
 * checkSale first looks for a stored sale plan that still has time left, and then for a
 * subscriptions deeplink that carries a matching push-sale plan. If either is found, the sale
 * screen is returned. Otherwise the remote config entry for the stored native and target languages
 * chooses the subscription screen style. Because the deeplink check clears the deeplink and saves
 * the plan it finds, a SUBSCRIPTION call can change state, and a later call may return the sale
 * screen through the stored plan instead.
 */
package com.alnetor.ewaapp.onboarding.v2.pages

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.deeplinkurls.SubscriptionsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.getSalePlan
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingFragment
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageFragment
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import com.alnetor.extensions.empty
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.sales_domain.SaleType
import timber.log.Timber
import javax.inject.Inject

/**
 * Scoped like PageFactory, so one instance serves the whole FastOnboardingScope component.
 */
@FastOnboardingScope
class PageFactory2 @Inject constructor(
    eventsLogger: EventsLogger,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val preferencesManager: PreferencesManager,
    private val saleInteractor: SaleInteractor,
    private val deeplinkManager: DeeplinkManager
) {
    /**
     * Returns null for ids not handled here. For SUBSCRIPTION, the result depends on the sale
     * plan, the deeplink, the preferences and the remote config at the moment of the call.
     */
    fun createPage(openPageModel: OpenPageModel): Pair<Class<out Fragment>, Bundle?>? {
        return when (openPageModel.currentPage.id) {
            // These pages need no arguments, so their Bundle is null.
            OnboardingPageId.LOADING -> Pair(LoadingFragment::class.java, null)
            OnboardingPageId.CHOOSE_LANGUAGE -> Pair(NativeLanguageFragment::class.java, null)
            OnboardingPageId.LANGUAGE_TO_LEARN -> Pair(LanguageToLearnFragment::class.java, null)
            OnboardingPageId.SUBSCRIPTION -> {
                // A true result can come from a plan that checkSale has just saved from the
                // deeplink.
                if (checkSale(openPageModel)) {
                    Pair(
                        SaleFragment::class.java,
                        bundleOf(
                            "EXTRA_SOURCE_PAGE" to "Onboarding",
                            "EXTRA_FROM_DEEPLINK" to false,
                            "EXTRA_FROM_ONBOARDING" to true
                        )
                    )
                } else {
                    val config = remoteConfigUseCase.config()
                    // Missing stored languages become String.empty, so the config lookup always
                    // receives two non-null codes.
                    val onboardingLanguage = preferencesManager.getOnboardingLanguage() ?: String.empty
                    val onboardingLangToLearn = preferencesManager.getOnboardingLanguageToLearn() ?: String.empty
                    when (config.getSubscriptionParamsByLangCode(onboardingLanguage, onboardingLangToLearn).onboardingStyle) {
                        // Each THREE_TRIALS* style passes ONBOARDING_EXTRA as true together with a
                        // matching Style constant. The constant names differ from the
                        // SubscriptionStyle names (for example
                        // THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP maps to
                        // TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION), so rely on this table rather
                        // than on the names.
                        SubscriptionStyle.THREE_TRIALS2 -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS2
                                )
                            }
                        )
                        SubscriptionStyle.THREE_TRIALS3 -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3
                                )
                            }

                        )
                        SubscriptionStyle.THREE_TRIALS3_SALE -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_SALE
                                )
                            }
                        )
                        SubscriptionStyle.THREE_TRIALS3_GIFT -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_GIFT
                                )
                            }
                        )
                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE
                                )
                            }
                        )
                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION
                                )
                            }
                        )
                        SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS
                                )
                            }
                        )
                        // The two Chinese styles share one fragment and differ only in the
                        // EXTRA_CHECK_BOX flag.
                        SubscriptionStyle.CHINESE -> Pair(
                            ChineseSubscriptionFragment::class.java,
                            bundleOf(
                                "EXTRA_CHECK_BOX" to false
                            )
                        )
                        SubscriptionStyle.CHINESE_CHECKBOX -> Pair(
                            ChineseSubscriptionFragment::class.java,
                            bundleOf(
                                "EXTRA_CHECK_BOX" to true
                            )
                        )
                        else -> Pair(
                            ThreeTrialsSubscriptionsFragment::class.java,
                            Bundle().apply {
                                // Any style not listed above falls back to the TREE_TRIALS style
                                // with the same onboarding flag.
                                putBoolean("ONBOARDING_EXTRA", true)
                                putSerializable(
                                    "STYLE_EXTRA",
                                    ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS
                                )
                            }
                        )
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Returns true when a sale should be shown. The stored plan is checked before the deeplink, so
     * a deeplink is neither read nor cleared while a valid plan already exists.
     */
    private fun checkSale(openPageModel: OpenPageModel): Boolean {
        // The guard limits sale detection to the subscription page, even if the method is called
        // for another one.
        if (openPageModel.currentPage.id != OnboardingPageId.SUBSCRIPTION) {
            return false
        }
        Timber.tag("onboarding").i("Check sale on onboarding")
        // A stored sale counts only if more than 10 seconds of it remain
        saleInteractor.getSalePlan()?.run {
            // Example: with end at now + 15_000 ms, 15_000 > 10_000 holds and the plan is valid.
            // With end at exactly now + 10_000, the check fails, as it does for any plan that has
            // already ended.
            val isValidPlan = this.end.time - System.currentTimeMillis() > 10_000
            // takeIf yields null for a plan that is too short, which skips the let block and falls
            // through to the language and deeplink checks. The stale plan is not removed here.
            this.takeIf { isValidPlan }
        }?.let {
            Timber.tag("onboarding").i("Sale is already exists on onboardring. SalePlan: $it")
            return true
        }

        // Without a stored native language the deeplink is never examined, so it also stays
        // uncleared.
        val targetLang: String = preferencesManager.getOnboardingLanguage() ?: run {
            Timber.tag("onboarding").i("Not found sale on onboarding because lang is null")
            return false
        }
        // The target language may be null and is passed on unchanged to the plan lookup.
        val targetLangToLearn: String? = preferencesManager.getOnboardingLanguageToLearn()

        // The when and the elvis operator together behave like an if: a false result from
        // checkSaleDeeplink logs and returns false, and anything else falls through to true.
        when {
            checkSaleDeeplink(targetLang, targetLangToLearn) -> true
            else -> null
        } ?: run {
            Timber.tag("onboarding").i("Not found sale on onboarding")
            return false
        }
        return true
    }

    /**
     * Acts only on a SubscriptionsDeepLinkUrl. It picks the PUSH_SALE plan for the language pair
     * and, if one exists, consumes the deeplink and stores that plan.
     */
    private fun checkSaleDeeplink(lang: String, langToLearn: String?): Boolean {
        // When there is no URL scheme, there is no deeplink sale.
        val urlScheme = deeplinkManager.getUrlScheme() ?: return false
        if (urlScheme is SubscriptionsDeepLinkUrl) {
            val salePlan = urlScheme.plans
                ?.getSalePlan(lang, langToLearn, SaleType.PUSH_SALE)
            if (salePlan != null) {
                // Clearing the deeplink before saving means it is consumed only once. Later calls
                // find the sale through the stored plan instead.
                deeplinkManager.clear()
                saleInteractor.saveSalePlan(salePlan)
                Timber.tag("onboarding").i("Create sale by deeplink urlScheme: $urlScheme")
                return true
            }
        }
        // Reached for other scheme types, for a null plans list or for no matching plan. In all of
        // these cases the deeplink is left in place.
        return false
    }
}
