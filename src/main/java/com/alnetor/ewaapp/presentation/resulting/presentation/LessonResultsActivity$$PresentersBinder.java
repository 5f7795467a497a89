/*
 * Tells Moxy how to get and attach the presenter for LessonResultsActivity. Its one registered
 * field, named mPresenter, gets its presenter from the activity's own providePresenter. After
 * binding, that presenter is written back into the activity's mPresenter field.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LessonResultsActivity$$PresentersBinder extends PresenterBinder<LessonResultsActivity> {
    @Override
    public List<PresenterField<? super LessonResultsActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the activity declares.
        ArrayList presenters = new ArrayList(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<LessonResultsActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, LessonResultsPresenter.class);
        }

        @Override
        public void bind(LessonResultsActivity target, MvpPresenter presenter) {
            target.mPresenter = (LessonResultsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LessonResultsActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
