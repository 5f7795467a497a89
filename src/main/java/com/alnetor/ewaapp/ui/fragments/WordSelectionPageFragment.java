/*
 * Shows the words of one material for selection, either as a scrolling list or as a pager of
 * swipeable cards, and hands every user action to an injected presenter that loads the data and
 * decides which layout to show. The presenter receives the material id and type in onCreate. It
 * then calls the view methods here to switch between the progress, error and data layouts and to
 * supply words. Card gestures arrive through the pager adapter's listener, which fades the
 * direction labels during a drag and rebuilds the pager after a dismissal. Word changes also go
 * out over the RxBus. The view fields are null outside the span from onViewCreated to
 * onDestroyView.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.WordSelectionPageMvp;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.presentation.base.BaseFragmentN;
import com.alnetor.ewaapp.ui.adapters.SelectWordAdapter;
import com.alnetor.ewaapp.ui.adapters.WordsPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.decorations.SelectWordDecoration;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.util.EndlessRecyclerViewScrollListener;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.rx.bus.events.WordSelectionEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * onCreate gives the presenter its material and subscribes to the bus on a restore too. Every
 * subscription goes into destroyDisposable and is disposed in onDestroy.
 */
public class WordSelectionPageFragment extends BaseFragmentN<WordSelectionPageMvp.View, WordSelectionPagePresenter> implements WordSelectionPageMvp.View {

    /**
     * The same instance is returned from createPresenter, so the base class and this fragment
     * share one presenter.
     */
    @Inject
    WordSelectionPagePresenter presenter;

    @Inject
    RxBus bus;

    private static final String KEY_MATERIAL_ID = "key_material_id";
    private static final String KEY_MATERIAL_TYPE = "key_material_type";

    protected CompositeDisposable destroyDisposable = new CompositeDisposable();

    private RecyclerView wordSelectionPageListRecyclerView;
    private RelativeLayout wordSelectionPageCardFrameLayout;
    private RtlViewPager wordSelectionCardViewPager;
    private View wordSelectionKnownTextView;
    private View wordSelectionLearningTextView;
    private TextView wordSelectionStatusTextView;
    private View wordSelectionProgressBar;
    private View wordSelectionDataLayout;
    /**
     * Both adapters are created anew on each onViewCreated and, unlike the view fields, are not
     * cleared in onDestroyView.
     */
    private SelectWordAdapter wordsListAdapter;
    private WordsPagerAdapter wordsPagerAdapter;
    private SearchEmptyView wordSelectionSearchEmptyView;

    /**
     * Both arguments are read back in onCreate, on every creation.
     */
    public static WordSelectionPageFragment newInstance(String materialId, String materialType) {
        Bundle args = new Bundle();
        WordSelectionPageFragment fragment = new WordSelectionPageFragment();
        args.putString(KEY_MATERIAL_TYPE, materialType);
        args.putString(KEY_MATERIAL_ID, materialId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; without arguments getArguments() returns
        // null and this line throws.
        String id = getArguments().getString(KEY_MATERIAL_ID);
        String materialType = getArguments().getString(KEY_MATERIAL_TYPE);
        presenter.setData(id, materialType);
        // The event carries nothing the fragment uses; only the notification itself is passed to
        // the presenter.
        untilDestroy(bus.subscribeToEvent(WordSelectionEvent.OnWordSelectionModeChangedEvent.class, onWordSelectionModeChangedEvent -> {
            presenter.onWordSelectionModeChanged();
            return Unit.INSTANCE;
        }));
        // Forwards the event's origin and the changed word so the presenter can update its own
        // copy of that word.
        untilDestroy(bus.subscribeToEvent(WordSelectionEvent.OnWordStateChangedEvent.class, onWordStateChangedEvent -> {
            presenter.onWordStateChanged(onWordStateChangedEvent.getChangedFrom(), onWordStateChangedEvent.getWord());
            return Unit.INSTANCE;
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_selection_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wordSelectionPageListRecyclerView = view.findViewById(R.id.wordSelectionPageListRecyclerView);
        wordSelectionPageCardFrameLayout = view.findViewById(R.id.wordSelectionPageCardFrameLayout);
        wordSelectionCardViewPager = view.findViewById(R.id.wordSelectionCardViewPager);
        wordSelectionKnownTextView = view.findViewById(R.id.wordSelectionKnownTextView);
        wordSelectionLearningTextView = view.findViewById(R.id.wordSelectionLearningTextView);
        wordSelectionStatusTextView = view.findViewById(R.id.wordSelectionStatusTextView);
        wordSelectionProgressBar = view.findViewById(R.id.wordSelectionProgressBar);
        wordSelectionDataLayout = view.findViewById(R.id.wordSelectionDataLayout);
        wordSelectionSearchEmptyView = view.findViewById(R.id.wordSelectionSearchEmptyView);
        // The pager adapter must exist before updateViewsVisibility reads its isEmpty, and
        // presenter.onViewCreated runs last so any view method it calls finds every field and
        // adapter ready.
        prepareWordCardsViewPager();
        prepareWordsPagerAdapter();
        prepareWordListRecyclerView();
        setupErrorView();
        updateViewsVisibility();
        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Detaches the pager listener so the adapter stops calling into this fragment, whose view
        // fields are set to null next.
        wordsPagerAdapter.setOnWordsPagerAdapterEventListener(null);
        wordSelectionPageListRecyclerView = null;
        wordSelectionPageCardFrameLayout = null;
        wordSelectionCardViewPager = null;
        wordSelectionKnownTextView = null;
        wordSelectionLearningTextView = null;
        wordSelectionStatusTextView = null;
        wordSelectionProgressBar = null;
        wordSelectionDataLayout = null;
        wordSelectionSearchEmptyView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageResumed();
    }

    @Override
    public WordSelectionPagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, then the bus subscriptions are disposed so no further event
        // reaches a destroyed presenter.
        presenter.onDestroy();
        destroyDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void showWordSelectionList() {
        wordSelectionPageListRecyclerView.setVisibility(View.VISIBLE);
        wordSelectionPageCardFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWordSelectionCards() {
        wordSelectionPageCardFrameLayout.setVisibility(View.VISIBLE);
        wordSelectionPageListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void addWords(List<WordViewModel> words) {
        wordsListAdapter.addWords(words);
        showWordsListView();
    }

    @Override
    public void setListWords(List<WordViewModel> words) {
        wordsListAdapter.setWords(words);
        showWordsListView();
    }

    @Override
    public void setCardWords(List<WordCardViewModel> word) {
        // Setting a new adapter drops the cached pages and resets the pager to item 0, so the
        // current item is saved first and restored afterwards; e.g. on card 3, replacing the list
        // keeps card 3 in front.
        int position = wordSelectionCardViewPager.getCurrentItem();
        wordsPagerAdapter.setWords(word);
        // Clearing and re-setting the same adapter forces every page to be rebuilt from the new
        // list rather than reusing stale cached pages.
        wordSelectionCardViewPager.setAdapter(null);
        wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
        wordSelectionCardViewPager.setCurrentItem(position);
        wordsPagerAdapter.setSelectedPage(position);
        updateViewsVisibility();
        showWordsCardView();
    }

    @Override
    public void addWordCards(List<WordCardViewModel> words) {
        wordsPagerAdapter.addWords(words);
        // Only the first batch attaches the adapter and focuses card 0; later batches just append
        // to the already attached adapter.
        if (wordSelectionCardViewPager.getAdapter() == null) {
            wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
            wordsPagerAdapter.setSelectedPage(0);
        }
        showWordsCardView();
    }

    @Override
    public void showNothingFoundError() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.visible(wordSelectionSearchEmptyView);
        ViewUtils.gone(wordSelectionDataLayout);
    }

    @Override
    public void showProgress() {
        ViewUtils.visible(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.gone(wordSelectionDataLayout);
    }

    @Override
    public void hideProgress() {
        ViewUtils.gone(wordSelectionProgressBar);
    }

    @Override
    public void hideDirectionSign() {
        wordSelectionKnownTextView.setVisibility(View.INVISIBLE);
        wordSelectionLearningTextView.setVisibility(View.INVISIBLE);
        wordSelectionStatusTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDirectionSign() {
        wordSelectionKnownTextView.setVisibility(View.VISIBLE);
        wordSelectionLearningTextView.setVisibility(View.VISIBLE);
        wordSelectionStatusTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyAllWordsSelected(String id, String materialType) {
        // Publishes nothing unless both id and type are present.
        if (id != null && materialType != null) {
            bus.accept(new WordSelectionEvent.OnAllWordsSelectedEvent(id, materialType));
        }
    }

    @Override
    public void notifyWordStateChanged(String materialId, WordViewModel word) {
        bus.accept(new WordSelectionEvent.OnWordStateChangedEvent(materialId, word));
    }

    @Override
    public void notifyWordMarkedAsKnown(WordViewModel word) {
        // The event goes out before the word leaves the list, so listeners still get the word
        // object that was shown.
        bus.accept(new WordSelectionEvent.OnWordMarkedAsKnownEvent(word));
        wordsListAdapter.removeWord(word);
    }

    @Override
    public void setSelectedWords(List<WordViewModel> words) {
        wordsListAdapter.setSelectedWords(words);
    }

    private void prepareWordCardsViewPager() {
        wordSelectionCardViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        // Math.abs keeps the second argument non-negative whatever the dimension's sign; e.g. a
        // margin of -8px or 8px both give 16.
        wordSelectionCardViewPager.setPageTransformer(true, new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2));
        wordSelectionCardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Presenter.onPageSelected also gets called from the list's load-more and after a
                // dismissal, always with a position and the pager's card count.
                wordsPagerAdapter.setSelectedPage(position);
                presenter.onPageSelected(position, wordsPagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupErrorView() {
        wordSelectionSearchEmptyView.setTitleText(R.string.alert_something_went_wrong);
        wordSelectionSearchEmptyView.setTitleTextColor(android.R.color.white);
        wordSelectionSearchEmptyView.setDescriptionText(R.string.label_repeat_attempt);
        wordSelectionSearchEmptyView.setDescriptionTextColor(R.color.search_hint_color);
        wordSelectionSearchEmptyView.setImageTint(android.R.color.white);
        wordSelectionSearchEmptyView.setButtonText(R.string.btn_update);
        // The retry button is the only path from the error view back to the presenter.
        wordSelectionSearchEmptyView.showActionBtn(v -> presenter.onRetry());
    }

    private void prepareWordListRecyclerView() {
        wordSelectionPageListRecyclerView.addItemDecoration(new SelectWordDecoration(getActivity(), false));
        wordSelectionPageListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wordSelectionPageListRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page and totalItemsCount arguments are ignored; the position sent is five
                // less than the list's size and the count is the pager's, e.g. 40 list items give
                // position 35.
                presenter.onPageSelected(wordsListAdapter.getItemCount() - 5, wordsPagerAdapter.getCount());
            }
        });
        wordsListAdapter = new SelectWordAdapter(getActivity(), new ArrayList<>());
        // Each tap in the list is forwarded unchanged; the presenter decides what the selection
        // means.
        wordsListAdapter.setListener((word, changedFrom, selectedPosition, totalPosition) -> presenter.onWordSelectionChanged(word, changedFrom, selectedPosition, totalPosition));
        wordSelectionPageListRecyclerView.setAdapter(wordsListAdapter);
    }

    private void prepareWordsPagerAdapter() {
        // Receives the same pager_margin size set as the page margin in prepareWordCardsViewPager.
        wordsPagerAdapter = new WordsPagerAdapter(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        wordsPagerAdapter.setOnWordsPagerAdapterEventListener(new WordsPagerAdapter.OnWordsPagerAdapterEventListener() {
            // Set by onActionUp and cleared by onActionDismiss; while set, onActionMove leaves the
            // labels alone so a drag cannot override the release animation.
            private boolean isDismissing;

            @Override
            public void onActionMove(float normalizeDistance, int direction) {
                // Drags are ignored while the fragment is hidden or its view is gone, since the
                // label fields may be null, and negative distances are dropped.
                if (!isVisible() || getView() == null || normalizeDistance < 0)
                    return;
                if (!isDismissing) {
                    // Labels fade in with the drag while the status fades out; e.g. a distance of
                    // 0.25 gives the labels alpha 0.25 and the status 0.75, worded as known when
                    // direction is positive and to learn otherwise.
                    wordSelectionKnownTextView.setAlpha(normalizeDistance);
                    wordSelectionLearningTextView.setAlpha(normalizeDistance);
                    wordSelectionStatusTextView.setAlpha(1 - normalizeDistance);
                    wordSelectionStatusTextView.setText(getString(direction > 0 ? R.string.text_known : R.string.text_to_learn));
                }
            }

            @Override
            public void onActionUp(float floatValue) {
                if (!isVisible() || getView() == null)
                    return;
                isDismissing = true;
                // The labels animate towards the release value while the status alpha jumps at
                // once to its complement.
                wordSelectionKnownTextView.animate().alpha(floatValue);
                wordSelectionLearningTextView.animate().alpha(floatValue);
                wordSelectionStatusTextView.setAlpha(1 - floatValue);
            }

            @Override
            public void onActionDismiss() {
                if (!isVisible() || getView() == null)
                    return;
                isDismissing = false;
                // Restores the resting state: both labels fully shown, status hidden.
                wordSelectionKnownTextView.animate().alpha(1f);
                wordSelectionLearningTextView.animate().alpha(1f);
                wordSelectionStatusTextView.animate().alpha(0f);
            }

            @Override
            public void onDismissed(WordCardViewModel word) {
                if (!isVisible() || getView() == null)
                    return;
                // The index is read before removal, so the pager reopens at the slot the removed
                // card had, now holding the following card; e.g. removing card 2 of 5 shows the
                // former card 3 at page 2 and sends (2, 4) to the presenter.
                int position = wordsPagerAdapter.indexOf(word);
                wordsPagerAdapter.removeWord(word);
                wordSelectionCardViewPager.setAdapter(null);
                wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
                wordSelectionCardViewPager.setCurrentItem(position);
                wordsPagerAdapter.setSelectedPage(position);
                // Hides the labels once the last card is gone.
                updateViewsVisibility();
                presenter.onPageSelected(position, wordsPagerAdapter.getCount());
            }

            @Override
            public void onSetAsKnown(WordCardViewModel wordCardViewModel) {
                // Marking as known and adding to learning only reach the presenter; the card
                // leaves the pager through onDismissed.
                presenter.onCardMarkedAsKnown(wordCardViewModel);
            }

            @Override
            public void onSetAsLearning(WordCardViewModel wordCardViewModel) {
                presenter.onCardAddedToLearning(wordCardViewModel);
            }

            @Override
            public void onAllMaterialsSelected() {
                // Lets the presenter react when the adapter reports that every card has been
                // handled.
                presenter.onMaterialWordsSelected();
            }
        });
    }

    /**
     * The three labels are shown only while the pager holds at least one card, whichever of list
     * or cards is on screen.
     */
    private void updateViewsVisibility() {
        ViewUtils.setVisible(wordSelectionKnownTextView, !wordsPagerAdapter.isEmpty());
        ViewUtils.setVisible(wordSelectionLearningTextView, !wordsPagerAdapter.isEmpty());
        ViewUtils.setVisible(wordSelectionStatusTextView, !wordsPagerAdapter.isEmpty());
    }

    /**
     * Both show helpers do the same work; which of list or cards is visible is set separately by
     * showWordSelectionList and showWordSelectionCards.
     */
    private void showWordsListView() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.visible(wordSelectionDataLayout);
        updateViewsVisibility();
    }

    private void showWordsCardView() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.visible(wordSelectionDataLayout);
        updateViewsVisibility();
    }

    /**
     * Every subscription added here lives until onDestroy, not just until the view is destroyed.
     */
    protected void untilDestroy(Disposable d) {
        destroyDisposable.add(d);
    }

}
