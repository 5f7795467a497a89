/*
 * Binds a plan row that has a trial: the header is a fixed continue-to-trial title, and the
 * description is a plural string built from the plan's trial length in days.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

final class TrialSubscriptionViewHolder extends SubscriptionViewHolder {

    private final TextView mDescriptionTextView;

    TrialSubscriptionViewHolder(View itemView) {
        super(itemView);
        mDescriptionTextView = itemView.findViewById(R.id.plan_description_text_view);
    }

    @Override
    protected void bind(SubscriptionRealmItem model, Boolean selected) {
        super.bind(model, selected);
        String headerText = mContext.getString(R.string.llc_onboarding_subscription_continue_to_trial_title);
        setHeaderText(headerText);
        setTextDescription(model);
    }

    private void setTextDescription(SubscriptionRealmItem model) {
        int trialPeriodDays = model.getTrialPeriod();

        // The day count serves as both the plural quantity and the format argument, so 1 and 7
        // days can select different plural forms in languages that distinguish them.
        String description = mContext.getResources()
                .getQuantityString(R.plurals.llc_onboarding_subscription_continue_to_trial_detail, trialPeriodDays, trialPeriodDays);
        mDescriptionTextView.setText(description);
    }
}
