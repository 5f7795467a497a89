/*
 * Tells Moxy that NewFeedbackActivity has one presenter field, mPresenter, of type
 * NewFeedBackPresenter. Moxy obtains the instance through the activity's providePresenter method.
 * It then writes that instance back into the field through bind.
 */
package com.alnetor.ewaapp.feedback.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewFeedbackActivity$$PresentersBinder extends PresenterBinder<NewFeedbackActivity> {

    @Override
    public List<PresenterField<? super NewFeedbackActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field the activity declares.
        List presenters = new ArrayList<PresenterField<? super NewFeedbackActivity>>(1);
        presenters.add(new NewFeedbackActivity$$PresentersBinder.MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<NewFeedbackActivity> {

        public MPresenterBinder() {
            // The tag is the field name and the class is the presenter type. The null argument is
            // passed unchanged to PresenterField.
            super("mPresenter", null, NewFeedBackPresenter.class);
        }

        @Override
        public void bind(NewFeedbackActivity target, MvpPresenter presenter) {
            target.mPresenter = (NewFeedBackPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewFeedbackActivity delegated) {
            // Returns whatever the activity's mPresenter holds at call time. That is the
            // Dagger-injected instance when injection has already run.
            return delegated.providePresenter();
        }
    }
}
