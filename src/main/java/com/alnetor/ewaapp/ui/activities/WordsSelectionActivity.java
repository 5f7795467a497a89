/*
 * Lets the user pick new words to learn, with every decision left to the injected presenter.
 * onCreate builds a component for this screen, injects the activity and every page fragment
 * attached later, wires the toolbar, mode, search and header buttons and the chosen-words list to
 * presenter calls, subscribes to two RxBus events from the pages, and finally calls setData. The
 * presenter answers through the view methods: setLearningMaterials fills the pager with one
 * WordSelectionPageFragment per material, updateBottomSheetHeader and setSelectedWords refresh the
 * chosen list, and setWordSelectionMode and notifySelectedWordsListChanged post events to the
 * pages.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.di.components.DaggerWordSelectionComponent;
import com.alnetor.ewaapp.di.components.WordSelectionComponent;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.ui.adapters.SelectedWordsAdapter;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;
import com.alnetor.ewaapp.ui.dialogs.WordsSelectionFinishedDialogFragment;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.rx.bus.events.WordSelectionEvent;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Picking new words to learn: one page of recommended words per learning material (cards or a
 * list, switched by the mode button), and below it the words chosen so far with a "chosen of set
 * size" header. The pages talk to this screen through the RxBus.
 */
public class WordsSelectionActivity extends BaseMvpActivity<WordSelectionMvp.View, WordSelectionMvp.Presenter>
        implements WordSelectionMvp.View {

    /**
     * Returned by createPresenter; it comes from the same component that injects the page
     * fragments.
     */
    @Inject
    WordSelectionMvp.Presenter presenter;

    /**
     * Passed to SelectedWordsAdapter when the chosen-words list is built.
     */
    @Inject
    Speaker speaker;

    /**
     * The page fragments are injected from this same component, so they share its repository.
     */
    private WordSelectionComponent component;

    private ViewPager materialsViewPager;
    private View pageLoadingProgressBar;
    private TextView bottomSheetHeaderTextView;
    private TextView modeButton;
    private SelectedWordsAdapter selectedWordsAdapter;
    /**
     * Last value given by setWordSelectionMode; it stays 0 until the presenter first sets it, so a
     * click on the mode button before that asks for cards mode.
     */
    private int wordSelectionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built anew for each activity instance, so after recreation the attach listener below
        // injects restored fragments from the new component.
        component = DaggerWordSelectionComponent.factory().create(EwaApp.getAppComponent());
        component.inject(this);
        // Registered before super.onCreate, so restored page fragments are injected too, before
        // their own onCreate reads the presenter.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            // Only page fragments are injected here; other fragments, such as the
            // selection-finished dialog, pass through untouched.
            if (fragment instanceof WordSelectionPageFragment) {
                component.inject((WordSelectionPageFragment) fragment);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words_selection);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        materialsViewPager = findViewById(R.id.materialsViewPager);
        pageLoadingProgressBar = findViewById(R.id.pageLoadingProgressBar);
        bottomSheetHeaderTextView = findViewById(R.id.bottomSheetHeaderTextView);
        bottomSheetHeaderTextView.setOnClickListener(v -> presenter.onBottomSheetHeaderClicked());
        modeButton = findViewById(R.id.modeButton);
        // With mode 1 a click asks for list mode, and with any other value it asks for cards mode.
        modeButton.setOnClickListener(v -> {
            if (wordSelectionMode == 1) {
                presenter.onActivateListModeClicked();
            } else {
                presenter.onActivateCardsModeClicked();
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(v -> presenter.onSearchClicked());

        RecyclerView selectedWordsRecyclerView = findViewById(R.id.selectedWordsRecyclerView);
        selectedWordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled by setSelectedWords; toggling a row goes to the presenter
        // rather than changing the list directly.
        selectedWordsAdapter = new SelectedWordsAdapter(this, new ArrayList<>(),
                (word, selected) -> presenter.onSelectedWordSelectionChanged(word, selected), speaker);
        selectedWordsRecyclerView.setAdapter(selectedWordsAdapter);

        // The lambdas return Unit.INSTANCE because subscribeToEvent takes a Kotlin function that
        // returns Unit.
        untilDestroy(rxBus.subscribeToEvent(WordSelectionEvent.OnAllWordsSelectedEvent.class, event -> {
            presenter.onAllMaterialWordsSelected(event.getMaterialId(), event.getContentType());
            return Unit.INSTANCE;
        }));
        // This also catches the events that notifySelectedWordsListChanged posts, so the
        // presenter's own changes come back to onWordStateChanged.
        untilDestroy(rxBus.subscribeToEvent(WordSelectionEvent.OnWordStateChangedEvent.class, event -> {
            presenter.onWordStateChanged(event.getChangedFrom(), event.getWord());
            return Unit.INSTANCE;
        }));

        // Opened from the dashboard or a deeplink: all materials, not cancelable, not the tutor.
        presenter.setData(null, 0, false, false, false, null, null);
    }

    @Override
    public WordSelectionMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same presenter path as the back button.
            presenter.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so back closes the screen only when the presenter calls goBack or
     * startMainActivity.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void showSearchActivity() {
        startActivity(new Intent(this, SearchWordsActivity.class));
    }

    @Override
    public void setHomeAsUpEnabledIcon(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(resId);
        }
    }

    @Override
    public void setLearningMaterials(int curPosition, List<LearningMaterialViewModel> learningMaterials) {
        // Each call replaces the adapter; getItem and getCount read the passed list itself, and
        // with this behavior only the visible page is resumed while its neighbours stay started.
        materialsViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                LearningMaterialViewModel material = learningMaterials.get(position);
                return WordSelectionPageFragment.newInstance(material.getMaterialId(), material.getType());
            }

            @Override
            public int getCount() {
                return learningMaterials.size();
            }
        });
        // ViewPager clamps the position into the adapter's range, so a curPosition past the end
        // shows the last page.
        materialsViewPager.setCurrentItem(curPosition);
    }

    @Override
    public void showSelectionDoneDialog(int unknownWordsCount) {
        WordsSelectionFinishedDialogFragment dialog = WordsSelectionFinishedDialogFragment.newInstance(unknownWordsCount);
        // Closing the dialog counts as confirming the start of learning.
        dialog.setOnCloseClickListener(v -> presenter.onStartLearningConfirmed());
        dialog.show(getSupportFragmentManager(), WordsSelectionFinishedDialogFragment.TAG);
    }

    @Override
    public void startLearningActivity(String materialId, String materialType, boolean isFromTutor) {
        // Finishing afterwards means back from the cards screen does not return here.
        LearningCardsActivity.startActivity(this, materialId, materialType, isFromTutor);
        finish();
    }

    @Override
    public void hidePageLoadingProgressBar() {
        ViewUtils.gone(pageLoadingProgressBar);
    }

    @Override
    public void showPageLoadingProgressBar() {
        ViewUtils.visible(pageLoadingProgressBar);
    }

    @Override
    public void updateBottomSheetHeader(int selectedWordsCount, int totalWordsCount) {
        // Three chosen words of a set of ten read "3/10".
        bottomSheetHeaderTextView.setText(String.format("%s/%s", selectedWordsCount, totalWordsCount));
    }

    @Override
    public void notifySelectedWordsListChanged(String status, WordViewModel wordViewModel) {
        // Posts an event of the type this activity subscribes to in onCreate, so besides reaching
        // the pages it also comes back to presenter.onWordStateChanged.
        rxBus.accept(new WordSelectionEvent.OnWordStateChangedEvent(status, wordViewModel));
    }

    @Override
    public void setSelectedWords(List<WordViewModel> words) {
        selectedWordsAdapter.setWords(words);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void setWordSelectionMode(int mode) {
        wordSelectionMode = mode;
        // Mode 1 labels the button with the list text and any other value with the cards text; the
        // event tells the pages the mode changed.
        modeButton.setText(mode == 1 ? R.string.words_selection_mode_list : R.string.words_selection_mode_cards);
        rxBus.accept(WordSelectionEvent.OnWordSelectionModeChangedEvent.INSTANCE);
    }

    @Override
    public void startMainActivity() {
        finish();
    }
}
