/*
 * Shows one word card that the user drags and then swipes up to mark as known or down to mark as
 * still learning. The word and a pronunciation flag travel in the fragment arguments and reach the
 * presenter each time the layout is built. The view is a FrameLayout whose content is rebuilt for
 * the current orientation on every configuration change, so the label and card fields always point
 * at the latest layout. Drag progress fades the side labels and the status label, and swipe
 * callbacks report the choice to the presenter, which later calls back notifyWordStateChanged to
 * post an event on the bus.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.ui.base.BaseFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.WordPagerItemView;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.rx.bus.events.ChooseWordStateEvent;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import javax.inject.Inject;

public class ChooseWordStateFragment extends BaseFragment implements ChooseWordStateMvp.View {

  private static final String KEY_PLAY_PRONUNCIATION = "key_play_pronunciation";
  private static final String KEY_WORD = "key_word";

  private TextView chooseWordStateKnownTextView;
  private TextView chooseWordStateLearningTextView;
  private TextView chooseWordStateStatusTextView;
  private WordPagerItemView chooseWordStateWordCardView;

  @Inject
  RxBus bus;
  @Inject
  ChooseWordStateMvp.Presenter presenter;

  public static ChooseWordStateFragment newInstance(WordViewModel wordViewModel, boolean playPronunciation) {
    Bundle args = new Bundle();
    ChooseWordStateFragment fragment = new ChooseWordStateFragment();
    args.putBoolean(KEY_PLAY_PRONUNCIATION, playPronunciation);
    args.putParcelable(KEY_WORD, wordViewModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance, and the presenter it holds, lives on across configuration changes.
    setRetainInstance(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fills presenter and bus before onCreateView attaches the presenter.
    EwaApp.getAppComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A plain container lets populateViewForOrientation swap layouts later without replacing the
    // fragment's root view.
    ViewGroup viewGroup = new FrameLayout(getActivity());
    presenter.attachView(this);
    populateViewForOrientation(inflater, viewGroup);
    return viewGroup;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Copies the new configuration into the resources so populateViewForOrientation reads the new
    // orientation; getView() is the FrameLayout returned by onCreateView.
    getResources().getConfiguration().setTo(newConfig);
    populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
  }

  @Override
  public void onDestroyView() {
    chooseWordStateKnownTextView = null;
    chooseWordStateLearningTextView = null;
    chooseWordStateStatusTextView = null;
    chooseWordStateWordCardView = null;
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public MvpPresenter createPresenter() {
    return presenter;
  }

  @Override
  public void setupWordCard(WordViewModel word) {
    // The card is null once the view is destroyed, so a late call from the presenter does nothing.
    if (chooseWordStateWordCardView != null) {
      chooseWordStateWordCardView.setModel(word);
    }
  }

  @Override
  public void notifyWordStateChanged(WordViewModel word, String previousWordState) {
    ChooseWordStateEvent.OnWordStateChangedEvent event =
        new ChooseWordStateEvent.OnWordStateChangedEvent(previousWordState, word);
    bus.accept(event);
  }

  @Override
  public void close() {
    getActivity().getSupportFragmentManager().popBackStack();
  }

  /**
   * Must run after populateViewForOrientation has set the views, since the listener reads all four
   * fields.
   */
  private void prepareWordCard() {
    chooseWordStateWordCardView.setOnViewListener(new WordPagerItemView.OnViewListener() {

      private boolean isDismissing;

      @Override
      public void onActionMove(float percent, int deltaX) {
        // Negative progress and moves during the return animation are ignored. For percent 0.3 the
        // side labels get alpha 0.3 and the status label 0.7.
        if (percent < 0 || isDismissing) {
          return;
        }
        chooseWordStateKnownTextView.setAlpha(percent);
        chooseWordStateLearningTextView.setAlpha(percent);
        chooseWordStateStatusTextView.setAlpha(1 - percent);
        chooseWordStateStatusTextView.setText(getString(deltaX > 0 ? R.string.text_known : R.string.text_to_learn));
      }

      @Override
      public void onActionUp(float oldPercent) {
        // Reset once the known label finishes animating, so a later drag updates the labels again.
        isDismissing = true;
        chooseWordStateKnownTextView.animate().alpha(oldPercent).withEndAction(() -> isDismissing = false);
        chooseWordStateLearningTextView.animate().alpha(oldPercent);
        chooseWordStateStatusTextView.setAlpha(1 - oldPercent);
      }

      @Override
      public void onSwipeUp() {
        presenter.onWordMarkedAsKnown();
        // Waits as long as the card's own animation takes before telling the presenter it
        // finished.
        long duration = chooseWordStateWordCardView.animate().getDuration();
        chooseWordStateWordCardView.postDelayed(
            () -> presenter.onWordStateChangingAnimationFinished(), duration);
      }

      @Override
      public void onSwipeDown() {
        presenter.onWordMarkedAsLearning();
        // This path waits a fixed 300 milliseconds.
        chooseWordStateWordCardView.postDelayed(
            () -> presenter.onWordStateChangingAnimationFinished(), 300);
      }
    });
  }

  private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
    // Removes the previous orientation's layout so only one copy is inside the container.
    viewGroup.removeAllViewsInLayout();
    int resource = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
        ? R.layout.fragment_choose_word_state
        : R.layout.fragment_choose_word_state_land;
    // With a root given, inflate adds the layout to it and returns the root, so the lookups below
    // search the container.
    View subView = inflater.inflate(resource, viewGroup);
    chooseWordStateKnownTextView = subView.findViewById(R.id.chooseWordStateKnownTextView);
    chooseWordStateLearningTextView = subView.findViewById(R.id.chooseWordStateLearningTextView);
    chooseWordStateStatusTextView = subView.findViewById(R.id.chooseWordStateStatusTextView);
    chooseWordStateWordCardView = subView.findViewById(R.id.chooseWordStateWordCardView);
    // Data and the swipe listener are given again on every rebuild because the card view is new
    // each time; without arguments the card gets neither.
    if (getArguments() != null) {
      WordViewModel wordViewModel = getArguments().getParcelable(KEY_WORD);
      boolean playPronunciation = getArguments().getBoolean(KEY_PLAY_PRONUNCIATION, false);
      presenter.setData(wordViewModel, playPronunciation);
      prepareWordCard();
    }
  }
}
