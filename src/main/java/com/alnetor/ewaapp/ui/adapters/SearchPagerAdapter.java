/*
 * Feeds a ViewPager2 with search fragments built from a list of tab descriptors, and keeps the
 * page titles and hints in lists that run in parallel by page position. The static factory
 * resolves each tab's string resources once with the given Context, so the fragment, title and
 * hint at index i all come from tab i. getPositionByTabIndex maps a tab's own tabIndex back to
 * that page position.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentStateAdapter {

    private List<BaseSearchFragment> mFragments;
    private List<String> mTitles;
    private List<String> mHints;
    private List<SearchItemTab> tabs;

    private SearchPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    /**
     * The constructor is private, so this factory is the only way to get an adapter with its lists
     * filled.
     */
    public static SearchPagerAdapter getSearchPagerAdapter(Context context, FragmentActivity fa, List<SearchItemTab> tabs) {
        SearchPagerAdapter mAdapter = new SearchPagerAdapter(fa);

        List<BaseSearchFragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        List<String> mHints = new ArrayList<>();

        // The order of tabs sets the page order, and all three lists are filled in step so their
        // indexes match.
        for (SearchItemTab itemTab: tabs) {
            mFragments.add(itemTab.fragment);
            mTitles.add(context.getString(itemTab.titleRes));
            mHints.add(context.getString(itemTab.hintRes));
        }

        mAdapter.mFragments = mFragments;
        mAdapter.mTitles = mTitles;
        mAdapter.mHints = mHints;
        // The same list object the caller passed is stored, and getPositionByTabIndex reads it
        // later.
        mAdapter.tabs = tabs;

        return mAdapter;
    }

    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    public BaseSearchFragment getSearchFragment(int i) {
        return mFragments.get(i);
    }

    public CharSequence getPageTitle(int i) {
        return mTitles.get(i);
    }

    public String getPageHint(int i) {
        return mHints.get(i);
    }

    /**
     * A linear search in page order; when no tab matches it returns 0. For example, with tabIndex
     * values 2 and 5, an input of 5 gives 1 and an input of 7 gives 0.
     */
    public int getPositionByTabIndex(int tabIndex) {
        for (int i = 0; i < tabs.size(); ++i) {
            if (tabs.get(i).tabIndex == tabIndex) return i;
        }
        return 0;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance stored in the tab rather than a new one, so each position
        // always maps to the same object.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports 0 when the fragment list was never set.
        return mFragments == null?0: mFragments.size();
    }

    public static final class SearchItemTab {
        public int titleRes;
        public int hintRes;
        public BaseSearchFragment fragment;
        public int tabIndex;

        public SearchItemTab(int titleRes, int hintRes, int tabIndex, BaseSearchFragment fragment) {
            this.titleRes = titleRes;
            this.hintRes = hintRes;
            this.fragment = fragment;
            this.tabIndex = tabIndex;
        }
    }

}
