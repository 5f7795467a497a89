/*
 * Base row holder for the subscription list. It finds the shared header text view and check icon,
 * and subclasses call bind() through super before filling their own text. Subclasses reach
 * resources through mContext and set the header only through setHeaderText.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

public abstract class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    private final TextView mHeaderTextView;
    private final View mIconCheck;

    SubscriptionViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mHeaderTextView = itemView.findViewById(R.id.plan_header_text_view);
        mIconCheck = itemView.findViewById(com.alnetor.ewaapp.R.id.icon_check);
    }

    protected void bind(SubscriptionRealmItem model, Boolean select) {
        // The icon is GONE, not INVISIBLE, when unselected, so it takes no space; a null select
        // would throw on unboxing.
        mIconCheck.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    protected final void setHeaderText(String headerText) {
        mHeaderTextView.setText(headerText);
    }
}
