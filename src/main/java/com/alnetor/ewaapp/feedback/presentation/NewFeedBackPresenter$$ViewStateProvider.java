/*
 * Supplies Moxy with a new NewFeedBackView$$State each time the presenter's view state is
 * requested.
 */
package com.alnetor.ewaapp.feedback.presentation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NewFeedBackPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewFeedBackView$$State();
    }
}
