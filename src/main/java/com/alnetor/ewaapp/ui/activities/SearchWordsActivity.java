package com.alnetor.ewaapp.ui.activities;

import android.os.Bundle;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment;

/**
 * Search over the user's words: recent words first, then the results for the typed query. A tap
 * opens the word, where it can be marked learned or forgotten.
 */
public class SearchWordsActivity extends SearchViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EwaApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SearchWordsFragment.newInstance())
                    .commit();
        }
    }
}
