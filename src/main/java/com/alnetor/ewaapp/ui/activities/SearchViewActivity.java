/*
 * Shows a search field in the toolbar and sends each edit of it to registered observers as a
 * query. onCreate sets the layout, installs the toolbar with an up arrow and no title, and
 * attaches a TextWatcher; after every edit the trimmed text goes to each observer's
 * onModelChanged. Observers join through registerObserver, which keeps each one once, and leave
 * through unRegisterObserver.
 */
package com.alnetor.ewaapp.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.base.ObservableActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with a search field in its toolbar. Each change of the text is sent to the registered
 * observers (the search list fragments) as the new query.
 */
public abstract class SearchViewActivity extends BaseActivity implements ObservableActivity {

    /**
     * Notified in registration order; registerObserver keeps out duplicates by equals.
     */
    private final List<Observer> mObservers = new ArrayList<>();
    private EditText mSearchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mSearchEditText = findViewById(R.id.searchEditText);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a trailing space after "cat" sends "cat" a second time, because the
                // watcher fires on every edit even when the trimmed text has not changed.
                String query = getSearchText();
                // Iterates over a copy, so an observer may register or unregister during
                // onModelChanged without a ConcurrentModificationException.
                for (Observer observer : new ArrayList<>(mObservers)) {
                    observer.onModelChanged(query);
                }
            }
        });
    }

    /**
     * Valid only after onCreate has found the field; before that mSearchEditText is null.
     */
    public String getSearchText() {
        return mSearchEditText.getText().toString().trim();
    }

    @Override
    public void registerObserver(Observer observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unRegisterObserver(Observer observer) {
        mObservers.remove(observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
