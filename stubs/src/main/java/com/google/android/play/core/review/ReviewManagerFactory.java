// Stand-in for Play Core's ReviewManagerFactory, whose review service finds no Play Store under Robolectric, written
// from the app's caller (AndroidExtensions.createReviewManager): it hands out Play Core's own FakeReviewManager,
// whose review flow completes without showing a review.
package com.google.android.play.core.review;

import android.content.Context;
import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
