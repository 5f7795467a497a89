/*
 * Binds a non-trial plan row. The header shows the plan's length in upper case, and the
 * description shows the bidi-wrapped formatted price followed by either a forever suffix or a
 * slash and the period. Both texts come from the plan's type and its period in months, and plans
 * of type UNLIMITED are treated as lifetime purchases throughout.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.alnetor.ewa_core.api.models.ProductType;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.TextFormatter;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions;

final class RegularSubscriptionViewHolder extends SubscriptionViewHolder {

    private final TextView mDescriptionTextView;

    RegularSubscriptionViewHolder(View itemView) {
        super(itemView);
        mDescriptionTextView = itemView.findViewById(R.id.plan_description_text_view);
    }

    @Override
    protected void bind(SubscriptionRealmItem model, Boolean selected) {
        // The superclass sets the check icon first; this override then fills both text views on
        // every bind, since recycled rows keep their old text.
        super.bind(model, selected);
        String headerText = getPeriodText(model);
        setHeaderText(headerText);
        // bidiWrap isolates the price so currency symbols and digits keep their order inside
        // right-to-left text.
        String priceText = AndroidExtensions.bidiWrap(TextFormatter.formatPrice(model.getAmountPrice(), model.getCurrency()))
            + getAdditional(model);
        mDescriptionTextView.setText(priceText);
    }

    private String getPeriodText(SubscriptionRealmItem plan) {
        String periodText;
        if (ProductType.UNLIMITED.name().equals(plan.getType())) {
            periodText = mContext.getString(R.string.onboarding_subscription_forever);
        } else {
            int periodInMonths = plan.getPeriod();
            // A 12-month plan is shown as one year
            int stringRawId = periodInMonths == 12 ? R.plurals.subscription_years_plural : R.plurals.subscription_months_plural;
            // For example, 12 months gives the years plural with quantity 1, while 6 months gives
            // the months plural with quantity 6.
            int period = periodInMonths == 12 ? 1 : periodInMonths;
            periodText = mContext.getResources()
                    .getQuantityString(stringRawId, period, period);
        }
        // toUpperCase() without an argument uses the device's default locale.
        return periodText.toUpperCase();
    }

    private String getAdditional(SubscriptionRealmItem plan) {
        // For UNLIMITED the suffix is a space plus the forever string; otherwise it is " / " plus
        // the wrapped period, as in price / 6 months.
        return ProductType.UNLIMITED.name().equals(plan.getType())
                ? " " + mContext.getString(R.string.subscription_forever)
                : " / " + AndroidExtensions.bidiWrap(getPeriod(plan.getPeriod()));
    }

    private String getPeriod(int periodInMonths) {
        // Repeats the 12-month mapping from getPeriodText; the two must change together or the
        // header and the price line disagree about a plan's length.
        int stringRawId = periodInMonths == 12 ? R.plurals.subscription_years_plural : R.plurals.subscription_months_plural;
        int period = periodInMonths == 12 ? 1 : periodInMonths;
        return mContext.getResources()
            .getQuantityString(stringRawId, period, period);
    }
}
