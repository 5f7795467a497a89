/*
 * RecyclerView adapter that lists subscription plans in a fixed order and can track one checked
 * plan. The constructor sorts the input, picks a default checked row when selection is on, and
 * reports that plan to the click listener right away. Layout resource IDs double as view types,
 * which steer onCreateViewHolder to the trial or the regular holder. A click moves the check,
 * refreshes all rows and notifies the listener.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewa_core.api.models.ProductType;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {

    private final List<SubscriptionRealmItem> mSubscriptionPlans;
    private final SubscriptionPlanClickListener mClickListener;
    private final Boolean mSelectable;
    /**
     * Index into the sorted list, not the input list; -1 means nothing is checked, which stays so
     * only when selection is off or the list is empty.
     */
    private int mCheckedPosition;

    public SubscriptionsAdapter(List<SubscriptionRealmItem> list, SubscriptionPlanClickListener clickListener, Boolean selectable) {
        mSubscriptionPlans = sort(list);
        mClickListener = clickListener;
        mSelectable = selectable;
        mCheckedPosition = -1;

        // The default is the first plan with a trial period in sorted order; trials sit in the
        // last group, so [unlimited, 12-month, 3-day trial] checks index 2.
        if (selectable) {
            for (int index = 0; index < mSubscriptionPlans.size(); index++) {
                if (mSubscriptionPlans.get(index).getTrialPeriod() > 0) {
                    mCheckedPosition = index;
                    break;
                }
            }

            if (mCheckedPosition == -1 && !mSubscriptionPlans.isEmpty()) {
                mCheckedPosition = 0;
            }

            // The listener fires during construction, before any row is bound, so it must be ready
            // by the time the adapter is created.
            if (mCheckedPosition >= 0) {
                mClickListener.onSubscriptionPlanClick(mSubscriptionPlans.get(mCheckedPosition));
            }
        }
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionViewHolder subscriptionViewHolder;
        View itemView;

        // viewType is a layout ID from getItemViewType; the featured and regular layouts both fall
        // to RegularSubscriptionViewHolder and differ only in the inflated layout.
        if (viewType == R.layout.trial_subscription_plan) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            subscriptionViewHolder = new TrialSubscriptionViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            subscriptionViewHolder = new RegularSubscriptionViewHolder(itemView);
        }

        return subscriptionViewHolder;
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        SubscriptionRealmItem item = mSubscriptionPlans.get(position);
        // The check shows only when selection is on and this is the remembered row.
        holder.bind(item, mSelectable && position == mCheckedPosition);
        holder.itemView.setOnClickListener(view -> {
            if (mSelectable) {
                // The lambda keeps the position from bind time; since the list is never changed
                // after construction, that index stays valid.
                mCheckedPosition = position;
                // A full refresh rebinds every row, clearing the check on the old row and drawing
                // it on the new one.
                notifyDataSetChanged();
            }
            // The listener is told of every click, even when selection is off.
            mClickListener.onSubscriptionPlanClick(item);
        });
    }

    @Override
    public int getItemViewType(int position) {
        SubscriptionRealmItem plan = mSubscriptionPlans.get(position);
        // Trial wins over featured: a plan with both flags gets the trial layout.
        return plan.getTrialPeriod() > 0
                ? R.layout.trial_subscription_plan
                : (plan.isFeatured() ? R.layout.featured_subscription_plan : R.layout.regular_subscription_plan);
    }

    @Override
    public int getItemCount() {
        return mSubscriptionPlans == null ? 0 : mSubscriptionPlans.size();
    }

    // Unlimited plans first, then regular plans by descending period, then trial and featured plans
    private List<SubscriptionRealmItem> sort(List<SubscriptionRealmItem> plans) {
        List<SubscriptionRealmItem> result = new ArrayList<>();
        List<SubscriptionRealmItem> regularPlans = new ArrayList<>();
        List<SubscriptionRealmItem> forever = new ArrayList<>();
        List<SubscriptionRealmItem> other = new ArrayList<>();
        for (SubscriptionRealmItem plan : plans) {
            // A plan counts as regular or unlimited only when it has no trial and no featured
            // flag; anything else keeps its input order in the trailing group.
            if (plan.getTrialPeriod() <= 0 && !plan.isFeatured()) {
                if (ProductType.UNLIMITED.name().equals(plan.getType())) {
                    forever.add(plan);
                } else {
                    regularPlans.add(plan);
                }
            } else {
                other.add(plan);
            }

        }

        // Sorting by period descending turns 1, 12, 6 into 12, 6, 1; Collections.sort is stable,
        // so plans with equal periods keep their input order.
        Collections.sort(regularPlans, (model1, model2) -> model2.getPeriod() - model1.getPeriod());
        result.addAll(forever);
        result.addAll(regularPlans);
        result.addAll(other);

        return result;
    }

    public interface SubscriptionPlanClickListener {

        void onSubscriptionPlanClick(SubscriptionRealmItem plan);

    }
}
