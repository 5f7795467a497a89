/*
 * Maps a SubscriptionStyle to the Fragment class that shows it and that fragment's argument
 * Bundle, returned as a class and Bundle pair so the caller does the instantiation. Only two
 * fragment classes are used. The two Chinese styles differ only in the EXTRA_CHECK_BOX flag. Every
 * other style opens ThreeTrialsSubscriptionsFragment with ONBOARDING_EXTRA set to false and a
 * STYLE_EXTRA value chosen per style. The builder keeps no state, so calls can come in any order.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment

import kotlin.reflect.KClass

object SubscriptionFragmentBuilder {

    fun build(subscriptionStyle: SubscriptionStyle): Pair<KClass<out Fragment>, Bundle> {
        // Any style not listed here, including a style added to the enum later, falls through to
        // the final else branch, which uses Style.TREE_TRIALS. The bundle keys are string literals
        // repeated in every branch, so renaming a key means editing each branch.
        return when (subscriptionStyle) {
            SubscriptionStyle.THREE_TRIALS2 ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS2
                        )

            // The plain Chinese style and CHINESE_CHECKBOX share one fragment class, and this
            // false flag is the only thing that tells them apart.
            SubscriptionStyle.CHINESE -> ChineseSubscriptionFragment::class to bundleOf("EXTRA_CHECK_BOX" to false)

            SubscriptionStyle.CHINESE_CHECKBOX -> ChineseSubscriptionFragment::class to bundleOf("EXTRA_CHECK_BOX" to true)

            SubscriptionStyle.THREE_TRIALS3 ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3
                        )

            SubscriptionStyle.THREE_TRIALS3_SALE ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_SALE
                        )

            SubscriptionStyle.THREE_TRIALS3_GIFT ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_GIFT
                        )

            SubscriptionStyle.THREE_TRIALS3_FULL_PRICE ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE
                        )

            // The enum name ends in DESCRIPTION_TOP while the fragment style ends in
            // TOP_DESCRIPTION, so this pairing cannot be found by matching names.
            SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION
                        )

            // This is the last explicit mapping, and every remaining style takes the default
            // below.
            SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS
                        )

            else ->
                ThreeTrialsSubscriptionsFragment::class to
                        bundleOf(
                            "ONBOARDING_EXTRA" to false,
                            "STYLE_EXTRA" to ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS
                        )
        }
    }
}
