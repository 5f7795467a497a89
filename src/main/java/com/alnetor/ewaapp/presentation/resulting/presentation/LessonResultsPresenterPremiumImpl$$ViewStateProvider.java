/*
 * Gives Moxy a new LessonResultsView$$State for the premium presenter, holding view commands for
 * attached views.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LessonResultsPresenterPremiumImpl$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LessonResultsView$$State();
    }
}
