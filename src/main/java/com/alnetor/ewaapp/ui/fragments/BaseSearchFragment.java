/*
 * Runs a paged search list: it inflates a shared layout, binds a RecyclerView to the adapter a
 * subclass builds in initAdapter, and routes every fetch through the abstract search(query, from).
 * New queries come in through onModelChanged, which gets them only while the fragment is started
 * and registered with an ObservableActivity. Swipe-to-refresh reloads from offset 0, and scrolling
 * near the end requests the next page at the current item count. Subclasses feed results back by
 * setting isPaginationLoading and canLoadMore and calling showContent, showProgressBarImpl or
 * showError, which switch between the progress bar, the list and the empty view.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.ui.activities.SearchViewActivity;
import com.alnetor.ewaapp.ui.adapters.BaseSearchAdapter;
import com.alnetor.ewaapp.ui.base.BaseFragment;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.ui.decorations.DividerItemDecoration;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseSearchFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
    implements ObservableActivity.Observer {

  /**
   * Read by isSubscriptionBlock, so injection has to happen before that is called.
   */
  @Inject
  PreferencesManager mPrefManager;

  private RecyclerView mRecyclerView;
  protected SwipeRefreshLayout mRefreshingLayout;
  private LinearLayoutManager mLayoutManager;
  protected SearchEmptyView mEmptyView;
  private View mProgressBar;
  protected BaseSearchAdapter mBaseAdapter;
  /**
   * True from the moment a page request starts until a subclass reports the result; it stops the
   * scroll listener from firing a second request for the same page.
   */
  protected boolean isPaginationLoading;
  /**
   * Starts false, so no page is loaded on scroll until a subclass sets it after the first result.
   */
  protected boolean canLoadMore;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView = view.findViewById(R.id.recyclerView);
    mEmptyView = view.findViewById(R.id.emptyView);
    mProgressBar = view.findViewById(R.id.progressBar);
    mRefreshingLayout = view.findViewById(R.id.swipeRefreshLayout);
    // The adapter is built before setAdapter below, so initAdapter must assign mBaseAdapter.
    initAdapter();
    mLayoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(mBaseAdapter);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_simple_list));
    mRefreshingLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    // Refresh empties the list and searches again from offset 0 with the activity's current text;
    // any other host has nothing to reload, so the spinner is stopped at once.
    mRefreshingLayout.setOnRefreshListener(() -> {
      if (getActivity() instanceof SearchViewActivity) {
        String searchText = ((SearchViewActivity) getActivity()).getSearchText();
        mBaseAdapter.clear();
        search(searchText, 0);
      } else {
        mRefreshingLayout.setRefreshing(false);
      }
    });
    // Read once here, so a subclass's answer only matters at view creation.
    if (isNeedPagination()) {
      mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // Only downward scrolls can reach the end of the list, so upward ones are ignored.
          if (canLoadMore && dy > 0) {
            int totalItemCount = mLayoutManager.getItemCount();
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // Loads when the last visible row is within five of the end: with 20 items and last
            // visible position 15, 20 <= 20 holds and the page starting at offset 20 is requested.
            if (!isPaginationLoading && totalItemCount <= (lastVisibleItem + 5)) {
              loadNextPage(totalItemCount);
            }
          }
        }
      });
    }
  }

  /**
   * The count is used as the offset of the next page; the flag is set before the progress row is
   * added so further scroll events skip the request.
   */
  private void loadNextPage(int totalItemCount) {
    isPaginationLoading = true;
    mBaseAdapter.addProgress();
    // Reuses the adapter's stored query so the next page matches the current results.
    String query = mBaseAdapter.getQuery();
    search(query, totalItemCount);
  }

  @Override
  public void onStop() {
    // Unregisters before super.onStop so no query change is delivered to a stopping fragment.
    FragmentActivity activity = getActivity();
    if (activity instanceof ObservableActivity) {
      ((ObservableActivity) activity).unRegisterObserver(this);
    }
    super.onStop();
  }

  @Override
  public void onStart() {
    super.onStart();
    FragmentActivity activity = getActivity();
    if (activity instanceof ObservableActivity) {
      ((ObservableActivity) activity).registerObserver(this);
    }
  }

  @Override
  public void onDestroyView() {
    // The views are dropped so a destroyed view is not kept alive; the adapter and layout manager
    // stay.
    mRecyclerView = null;
    mEmptyView = null;
    mProgressBar = null;
    mRefreshingLayout = null;
    super.onDestroyView();
  }

  /**
   * Must assign mBaseAdapter; it is called in onViewCreated before the adapter is attached.
   */
  protected abstract void initAdapter();

  protected boolean isNeedPagination() {
    return true;
  }

  @Override
  public void onModelChanged(Object model) {
    // Models other than strings are ignored.
    if (model instanceof String) {
      String newQuery = (String) model;
      if (mBaseAdapter == null) {
        Timber.e("mBaseAdapter is NULL, do nothing. BaseSearchFragment, onModelChanged");
        return;
      }
      String oldQuery = mBaseAdapter.getQuery();
      // A repeated query is skipped; a missing old query always triggers a search. The adapter
      // gets the new query first, so later pages read it through getQuery.
      if (oldQuery == null || !oldQuery.equals(newQuery)) {
        mBaseAdapter.updateQuery(newQuery);
        search(newQuery, 0);
      }
    }
  }

  protected abstract void search(String query, int from);

  @Override
  public void showError(Throwable t) {
    // The error text replaces the empty view's title and the action button is hidden, so an empty
    // list shows the failure in place of the usual tip.
    mEmptyView.setTitleText(ErrorUtils.getErrorMessage(t, null));
    mEmptyView.setDescriptionText(null);
    mEmptyView.hideActionButton();
    showProgressBarImpl(false);

    // With items present, showProgressBarImpl shows the list and not the empty view, so a toast is
    // the only way the error is seen.
    if (!mBaseAdapter.isEmpty()) {
      Toast.makeText(getContext(), ErrorUtils.getErrorMessage(t), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Showing hides both the list and the empty view behind the progress bar; hiding also stops the
   * refresh spinner and shows the list or the empty view, whichever fits the adapter's state.
   */
  public void showProgressBarImpl(boolean show) {
    if (show) {
      ViewUtils.gone(mEmptyView);
      ViewUtils.gone(mRecyclerView);
      ViewUtils.fadeIn(mProgressBar, 100L);
    } else {
      mRefreshingLayout.setRefreshing(false);
      ViewUtils.gone(mProgressBar);
      if (mBaseAdapter.isEmpty()) {
        ViewUtils.fadeIn(mEmptyView);
      } else {
        ViewUtils.fadeIn(mRecyclerView);
      }
    }
  }

  /**
   * Unlike showProgressBarImpl(false), this resets the empty view's text through initEmptyView,
   * clearing any error message that showError left there.
   */
  protected void showContent() {
    mRefreshingLayout.setRefreshing(false);
    ViewUtils.gone(mProgressBar);
    if (!mBaseAdapter.isEmpty()) {
      ViewUtils.gone(mEmptyView);
      ViewUtils.fadeIn(mRecyclerView);
    } else {
      initEmptyView();
      ViewUtils.fadeIn(mEmptyView);
    }
  }

  /**
   * Subclasses override this to add their own description or button after the base title is set.
   */
  protected void initEmptyView() {
    mEmptyView.setTitleText(R.string.text_empty_search);
    mEmptyView.setDescriptionText(null);
  }

  protected boolean isSubscriptionBlock() {
    // True only when the stored subscription type is BLOCK.
    return SubscriptionType.BLOCK == mPrefManager.getUserSubscriptionType();
  }
}
