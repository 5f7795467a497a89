/*
 * Shows book search results in a RecyclerView, where a null entry at the end of the list stands
 * for a loading row. Null entries get view type 1, and their holder comes from the base class's
 * onCreateViewHolder. Binding skips them. Results come in through updateItems under the base
 * class's mLock. The query-aware overload drops results for any query other than mQuery, and
 * otherwise either replaces the list or appends to it for pagination. Each bound row gets the
 * adapter-wide lock flag and the listener that is current at bind time.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.ModelWithWordStat;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchBookAdapter
        extends BaseSearchAdapter {

    /**
     * Holds at most one meaningful trailing null as the progress marker: addProgress appends it,
     * and removeProgress only removes an entry that is both last and null.
     */
    private List<ModelWithWordStat> mItems = new ArrayList<>();
    private OnSearchAdapterEventListener mListener;

    private int mItemLayoutRes;
    /**
     * Applies to every row: when true, bind puts the lock drawable after each title.
     */
    private boolean mIsLocked;

    public SearchBookAdapter(@LayoutRes int itemLayoutRes, boolean isLocked) {
        mItemLayoutRes = itemLayoutRes;
        mIsLocked = isLocked;
    }

    public void setOnSearchAdapterEventListener(OnSearchAdapterEventListener listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 means a null progress entry, so the base class builds that holder and this
        // adapter never casts it to SearchBookVH.
        if (viewType == 1) return super.onCreateViewHolder(parent, viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new SearchBookVH(inflater.inflate(mItemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows have no model, and their holder is not a SearchBookVH, so casting or
        // binding them would fail.
        if (getItemViewType(position) == 1) return;
        ((SearchBookVH) holder).bind(getItem(position), mListener, mIsLocked);
    }

    @Override
    public void addProgress() {
        // Nothing checks for an existing marker, so two calls add two nulls and removeProgress
        // then removes only the last one.
        mItems.add(null);
        notifyItemInserted(mItems.size()-1);
    }

    @Override
    public void removeProgress() {
        int count = mItems.size();
        if (count > 0 && mItems.get(count - 1) == null) {
            mItems.remove(count - 1);
            notifyItemRemoved(count - 1);
        }
    }

    /**
     * Leaves out a trailing progress marker, for example 5 entries ending in null give 4; only the
     * last slot is checked.
     */
    @Override
    public int getRealItemCount() {
        int count = mItems.size();
        if (count > 0 && mItems.get(count - 1) == null) {
            return count-1;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int pos) {
        if (getItem(pos) == null) return 1;
        return 0;
    }

    public void updateItems(List<ModelWithWordStat> items) {
        synchronized (mLock) {
            mItems.clear();
            mItems.addAll(items);
        }

        notifyDataSetChanged();
    }

    public void updateItems(String query, Collection<ModelWithWordStat> items, boolean pagination) {
        synchronized (mLock) {
            // Results are accepted only while a non-null mQuery equals the given query, so a null
            // on either side also drops them.
            if (mQuery == null || query == null || !mQuery.equals(query)) return;  // ignore results for an outdated query

            if (!pagination) {
                mItems.clear();
            }

            mItems.addAll(items);
        }

        // The notify call runs outside the lock; the whole list is refreshed even when pagination
        // only appended.
        notifyDataSetChanged();
    }

    private ModelWithWordStat getItem(int pos) {
        return mItems.get(pos);
    }

    @Override
    public boolean isEmpty() {
        // An empty list counts as empty only when a query is set, so a null or "" query never
        // reports empty; a list holding just the progress null is not empty either.
        return mItems.isEmpty() && !TextUtils.isEmpty(mQuery);
    }

    @Override
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }


    class SearchBookVH extends RecyclerView.ViewHolder {

        private TextView mOriginTextView;
        private TextView mMeaningTextView;
        private TextView mImdb;

        private View mContentContainer;
        private View mDivider;

        SearchBookVH(View itemView) {
            super(itemView);
            mOriginTextView = itemView.findViewById(R.id.originTextView);
            mMeaningTextView = itemView.findViewById(R.id.meaningTextView);
            mContentContainer = itemView.findViewById(com.alnetor.ewaapp.R.id.content_container);
            mDivider = itemView.findViewById(R.id.divider);
            mImdb = itemView.findViewById(R.id.imdb);
        }

        public void bind(final ModelWithWordStat book, final OnSearchAdapterEventListener listener, boolean isLocked) {
            // The third argument is the right-hand drawable, and passing 0 clears a lock icon left
            // over from a recycled row.
            mOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isLocked ? R.drawable.ic_lock : 0, 0);
            mOriginTextView.setText(book.getTitle());

            ViewUtils.applyTextAndVisibility(mMeaningTextView, book.getSubtitle());

            // The listener is captured when the row is bound, so a listener set later only reaches
            // rows bound after that.
            mContentContainer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(book);
                }
            });

            // These views from the shared layout are always hidden for book rows.
            mImdb.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

    }

    public interface OnSearchAdapterEventListener {
        void onItemClick(ModelWithWordStat book);
    }
}
