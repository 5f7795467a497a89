/*
 * Base RecyclerView adapter for search results that stores the current query and supplies a
 * loading row. onCreateViewHolder here builds the same progress row whatever viewType it is given.
 * Subclasses supply the emptiness check and the clearing.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;

import javax.annotation.Nullable;

public abstract class BaseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids for ordinary result rows and for the loading row.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_PROGRESS = 1;

    /**
     * Stays null until updateQuery is first called; after that it is never null, because a null
     * query is stored as an empty string.
     */
    @Nullable
    String mQuery;

    protected final Object mLock = new Object();

    public abstract boolean isEmpty();

    public abstract void clear();

    public void updateQuery(String query) {
        synchronized (mLock) {
            mQuery = query == null ? "" : query;
        }
    }


    public int getRealItemCount() {
        return getItemCount();
    }

    public String getQuery() {
        return mQuery;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a full-width, wrap-height frame holding a CircleProgressBar, sized as a
        // square of the size_progress dimension and centered in the frame.
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        CircleProgressBar progressBar = new CircleProgressBar(parent.getContext());
        Resources resources = parent.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.size_progress);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size, size);
        frameParams.gravity = Gravity.CENTER;

        frameLayout.addView(progressBar, frameParams);

        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return new ProgressViewHolder(frameLayout);
    }

    public void addProgress() {

    }

    public void removeProgress() {

    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }


}
