/*
 * Static helper that turns a trial length in days into a localized label. It checks the years,
 * then the months, then the weeks of a Joda Period, and otherwise uses a day-count plural.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.content.Context;

import com.alnetor.ewaapp.R;

import org.joda.time.Period;

public final class PriceUtils {

    private PriceUtils() {
        // Throwing here blocks instantiation even through reflection, keeping the class a holder
        // of static methods only.
        throw new IllegalStateException("Not supposed to instantiate an object of the calss PriceUtils");
    }

    public static String getTrialPeriodDescription(Context context, int trialPeriodDay) {
        Period period = Period.days(trialPeriodDay);

        // Each branch returns on the first field above zero, so larger units win over smaller
        // ones; the year label uses a plain string, not a plural.
        int value = period.getYears();
        if (value > 0) {
            return context.getString(R.string.llc_onboarding_subscription_select_trial_year, value);
        }

        value = period.getMonths();
        if (value > 0) {
            return context.getResources()
                    .getQuantityString(R.plurals.llc_onboarding_subscription_select_trial_month, value, value);
        }

        value = period.getWeeks();
        if (value > 0) {
            return context.getResources()
                    .getQuantityString(R.plurals.llc_onboarding_subscription_select_trial_week, value, value);
        }

        // trialPeriodDay is passed twice: once as the quantity that picks the plural form, once as
        // the value formatted into the text.
        return context.getResources()
                .getQuantityString(R.plurals.llc_onboarding_subscription_select_trial, trialPeriodDay, trialPeriodDay);
    }
}
