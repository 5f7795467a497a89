/*
 * Feeds a dropdown whose filter ignores what is typed, so every suggestion list is always offered
 * in full. performFiltering returns the constructor's copy of the words regardless of the
 * constraint. publishResults does not apply those results and only triggers a refresh.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.List;

public class SetCountAutocompleteAdapter extends ArrayAdapter<String> {
    private Filter mFilter = new EmptyFilter();
    public List<String> mItems;

    public SetCountAutocompleteAdapter(Context context, List<String> words) {
        super(context, R.layout.view_item_dropdown, words);
        mItems = new ArrayList<>();
        mItems.addAll(words);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class EmptyFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The constraint is never read, so for any input, even an empty one, the count equals
            // the full list size.
            results.values = mItems;
            results.count = mItems.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            notifyDataSetChanged();
        }
    }
}
