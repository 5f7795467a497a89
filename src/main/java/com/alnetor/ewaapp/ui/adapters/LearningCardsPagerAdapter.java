/*
 * Feeds an infinite pager of word cards whose page keys are Integer positions in mModels, wrapping
 * from the last card to the first and back. Each page is a new LearningCardPagerItem built for the
 * word at its key. updateWords merges new words in without dropping old ones. setSelectedPage
 * enables only the shown card and tells the listener when a card becomes selected.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.alnetor.ewaapp.infiniteviewpager.view.InfinitePagerAdapter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.LearningCardPagerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LearningCardsPagerAdapter extends InfinitePagerAdapter<Integer> {
    private final Context mContext;
    private final List<WordViewModel> mModels = new ArrayList<>();
    private final Object mLock = new Object();
    private WordCardSelectedListener listener;

    public LearningCardsPagerAdapter(Context context, Integer initValue) {
        super(initValue);
        mContext = context;
    }

    @Override
    public Integer getNextIndicator() {
        Integer indicator = getCurrentIndicator();
        // Wraps past the end: with 3 words, key 2 gives 0.
        return indicator + 1 < mModels.size() ? indicator + 1 : 0;
    }

    @Override
    public Integer getPreviousIndicator() {
        Integer indicator = getCurrentIndicator();
        // Key 0 yields size here, and the decrement below turns that into the last index; any
        // other key steps back by one, so key 2 gives 1.
        int prevIndicator = indicator - 1 > -1 ? indicator : mModels.size();
        return --prevIndicator;
    }

    @Override
    public boolean hasPreviousIndicator() {
        Integer prev = getPreviousIndicator();
        // Unless the inherited mInfinite flag is set, the first card has no previous page, because
        // its previous key wraps to the last index.
        return mInfinite || prev != mModels.size() - 1;
    }

    @Override
    public boolean hasNextIndicator() {
        Integer next = getNextIndicator();
        return mInfinite || next != 0;
    }


    @Override
    public ViewGroup instantiateItem(Integer indicator) {
        WordViewModel model = mModels.get(indicator);
        LearningCardPagerItem itemView = new LearningCardPagerItem(mContext);
        itemView.setModel(model);
        return itemView;
    }

    public void setOnWordCardSelectedListener(WordCardSelectedListener listener) {
        this.listener = listener;
    }

    public void updateWords(Collection<WordViewModel> wordViewModels) {
        synchronized (mLock) {
            // The LinkedHashSet keeps the existing order, appends new words after it, and drops
            // any word equal to one already present.
            Set<WordViewModel> wordViewModelSet = new LinkedHashSet<>(mModels);
            wordViewModelSet.addAll(wordViewModels);
            mModels.clear();
            mModels.addAll(wordViewModelSet);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }

    @Override
    public int getRealCount() {
        return mModels.size();
    }

    public void setSelectedPage(Object indicator) {
        for (int i = 0; i < mModels.size(); i++) {
            WordViewModel model = mModels.get(i);
            // Fires only when the selected card goes from disabled to enabled, so selecting the
            // current card again does not repeat the callback; equals matches only an Integer key
            // equal to i.
            if (listener != null && indicator.equals(i) && !model.isEnabled()) {
                listener.onWordCardSelected(model);
            }
            model.setEnabled(indicator.equals(i));
        }
    }

    public interface WordCardSelectedListener {
        void onWordCardSelected(WordViewModel model);
    }
}
