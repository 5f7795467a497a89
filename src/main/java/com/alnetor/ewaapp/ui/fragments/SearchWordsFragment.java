/*
 * Searches the word list on top of the base search screen: queries and page offsets go to the
 * injected presenter, and the presenter sends back full word results, recent words, progress
 * changes and dialog requests. Each result fixes whether more pages exist by comparing the
 * adapter's count with the reported total. Tapping a word opens a dialog whose status change
 * updates the row at once and is then reported to the presenter.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.adapters.SearchWordsAdapter;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.ui.dialogs.WordDialogFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import java.util.Collection;

import javax.inject.Inject;

public class SearchWordsFragment
    extends BaseSearchFragment<SearchWordsMvp.View, SearchWordsMvp.Presenter> implements SearchWordsMvp.View,
    ObservableActivity.Observer {

  public static SearchWordsFragment newInstance() {
    return new SearchWordsFragment();
  }

  @Inject
  protected SearchWordsMvp.Presenter mPresenter;

  @Inject
  Speaker speaker;

  @Override
  public SearchWordsMvp.Presenter createPresenter() {
    // Injection happens here, and initAdapter in onViewCreated reads speaker, so this has to run
    // before the view is created.
    EwaApp.getAppComponent().inject(this);
    return mPresenter;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mEmptyView.setDescriptionText(R.string.text_search_tip);
    // The empty view starts with the search tip and a button that forwards to the presenter;
    // initEmptyView restores both after an error has changed them.
    mEmptyView.showActionBtn(v -> mPresenter.onWrite());
    mPresenter.onCreate();
  }

  @Override
  protected void initAdapter() {
    mBaseAdapter = new SearchWordsAdapter(speaker);
    ((SearchWordsAdapter)mBaseAdapter).setOnSearchAdapterEventListener(item -> mPresenter.onItemClick(item));
  }

  @Override
  protected void search(String query, int from) {
    // The second argument is always null from this screen.
    mPresenter.onSearch(query, null, from);
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mPresenter.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mPresenter.onDestroy();
  }

  @Override
  public void updateWords(String search, Collection<WordViewModel> models, int allTotal) {
    // The flag is still set at this point, so the adapter knows whether this result came from a
    // page load; it is cleared right after.
    mBaseAdapter.removeProgress();
    (((SearchWordsAdapter)mBaseAdapter)).updateWords(search, models, isPaginationLoading);
    isPaginationLoading = false;
    // With 20 items and a total of 57 more pages may be loaded; at 57 of 57 scrolling stops
    // requesting.
    canLoadMore = mBaseAdapter.getItemCount() < allTotal;
    showContent();
  }

  @Override
  public void updateRecentWords(Collection<WordViewModel> recents) {
    (((SearchWordsAdapter)mBaseAdapter)).updateRecentWords(recents);
    showContent();
  }

  @Override
  public void showNewWordDialog() {
    // Inflated with no parent because the dialog supplies its own.
    View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_new_word, null);
    View sendBtn = view.findViewById(R.id.sendBtn);

    AlertDialog alertDialog = DialogUtils.show(DialogUtils.dialogBuilderByView(view), this);
    Window window = alertDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    // The send button and a tap anywhere on the dialog's view both just dismiss it.
    sendBtn.setOnClickListener(v -> alertDialog.dismiss());
    view.setOnClickListener(v -> alertDialog.dismiss());
  }

  @Override
  public void showProgressBar(boolean show) {
    // While a page load or swipe refresh already shows its own indicator, the full-screen progress
    // bar is not shown; any hide request also ends a page load.
    if ((isPaginationLoading || mRefreshingLayout.isRefreshing()) && show) {
      return;
    }
    if (!show) {
      isPaginationLoading = false;
    }
    showProgressBarImpl(show);
  }

  @Override
  public void showWordDialog(final WordViewModel model) {
    WordDialogFragment wordDialogFragment = WordDialogFragment.newInstance(model);
    wordDialogFragment.setOnDialogListener(newStatus -> {
      // The old status is read before it is overwritten so both values reach the presenter.
      String oldStatus = model.getStatus();
      model.setStatus(newStatus);
      //noinspection ConstantConditions
      mBaseAdapter.notifyItemChanged(((SearchWordsAdapter)mBaseAdapter).getItemPosition(model));
      mPresenter.onStatusChanged(model.getId(),newStatus,oldStatus);
    });
    wordDialogFragment.show(getChildFragmentManager(), WordDialogFragment.TAG);
  }

  @Override
  protected void initEmptyView() {
    super.initEmptyView();
    mEmptyView.setDescriptionText(R.string.text_search_tip);
    mEmptyView.showActionBtn(view -> mPresenter.onWrite());
  }

  @Override
  protected boolean isNeedPagination() {
    return true;
  }
}
